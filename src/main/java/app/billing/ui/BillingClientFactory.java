/*
 * Produces a value chosen by the kind fixed at construction each time invoke is called. Kind 0
 * builds a new BillingManager on the application context with a PurchaseSyncCallback bound to
 * SubscriptionManager.INSTANCE. Kind 1 returns the shared Unit.INSTANCE. Any other kind builds a
 * new rv.s0_2 from a configured builder. Kinds 0 and the default create new objects on every call,
 * so a caller that needs one instance must keep the first result itself.
 */
package app.billing.ui;

import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.SubscriptionManager;
import app.module.AppModule;
import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lazily creates the BillingManager and the other values selected by kind.
 */
public final class BillingClientFactory implements Function0 {
    public final int kind;

    public BillingClientFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The callback arguments give the singleton receiver, its owner class, the method
                // name onPlaySubscriptionsFetch and its JVM signature taking a List, so the
                // callback targets that one-argument method on SubscriptionManager.INSTANCE.
                BillingManager manager = new BillingManager(
                        AppModule.getAppContext(),
                        new SubscriptionManager.PurchaseSyncCallback(
                                1,
                                SubscriptionManager.INSTANCE,
                                SubscriptionManager.class,
                                "onPlaySubscriptionsFetch",
                                "onPlaySubscriptionsFetch(Ljava/util/List;)V",
                                0
                        )
                );


                return manager;

            case 1:
                Unit actual = Unit.INSTANCE;
                return actual;


            default:
                rv.s0_2.a_2 thisInstance = new rv.s0_2.a_2(new kh_2());

                Function1[] delegates = new Function1[1];

                delegates[0] = new rv.u0_2(0);
                rv.p_2.a(
                        thisInstance,
                        delegates,
                        new p2.w0_2(1)
                );

                rv.s0_2 json = new rv.s0_2(l5.h_2.d(thisInstance));
                return json;
        }
    }
}
