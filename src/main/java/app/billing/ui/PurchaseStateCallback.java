package app.billing.ui;

import com.ixtebex.billing.BillingManager;

import common.CloseListener;
import common.CopyCallback;

import kotlin.jvm.internal.Ref;

/**
 * Once billing is connected, reads the user's subscriptions and in-app purchases from it into the
 * stored state (subscriptions) and the premium flag, then, once both have answered, runs onDone
 * (the server sync). Without a connection nothing changes.
 */
public final class PurchaseStateCallback implements CopyCallback<Boolean> {
    public final CloseListener onDone;
    public final BillingManager billingManager;

    public PurchaseStateCallback(CloseListener onDone, BillingManager billingManager) {
        this.onDone = onDone;
        this.billingManager = billingManager;
    }

    @Override
    public final void onResult(Boolean connected) {
        if (!connected) {
            return;
        }
        // Both queries count down one counter; onDone runs once, after the second answer.
        Ref.IntRef remaining = new Ref.IntRef();
        remaining.element = 2;
        ja.h_2 subs = new ja.h_2();
        subs.a = "subs";
        billingManager.queryPurchases(subs, new ScrollOrPurchaseFunction(billingManager, remaining, onDone));
        ja.h_2 inApp = new ja.h_2();
        inApp.a = "inapp";
        billingManager.queryPurchases(inApp, new PurchaseListHandler(billingManager, remaining, onDone));
    }
}
