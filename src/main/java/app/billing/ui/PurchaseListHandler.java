package app.billing.ui;

import com.android.billingclient.api.Purchase;
import com.ixtebex.billing.BillingManager;
import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;

import java.util.List;

/**
 * Each instance handles one purchase query and counts down a counter shared by all the queries.
 */
public final class PurchaseListHandler implements nu.l_2 {
    public final BillingManager billingManager;
    public final ou.v_2 remaining;
    public final kh_2 onComplete;

    public PurchaseListHandler(BillingManager billingManager, ou.v_2 remaining, kh_2 onComplete) {
        this.billingManager = billingManager;
        this.remaining = remaining;
        this.onComplete = onComplete;
    }

    @Override
    public final Object b(Object obj) {
        List<? extends Purchase> list = (List) obj;
        BillingManager billingManager = this.billingManager;
        billingManager.findPremiumPurchase(list);
        int i = this.remaining.x - 1;
        this.remaining.x = i;
        // onComplete runs only when the counter reaches exactly 0, so its start value must equal
        // the number of handlers sharing it. The decrement is unsynchronized, so all handlers need
        // the same thread.
        if (i == 0) {
            kh_2 completeCallback = this.onComplete;
            if (completeCallback != null) {
                completeCallback.a();
            }
        }
        return zt.e0_2.a;
    }
}
