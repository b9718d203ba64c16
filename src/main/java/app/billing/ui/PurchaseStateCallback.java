package app.billing.ui;

import com.ixtebex.billing.BillingManager;

import common.CloseListener;
import common.CopyCallback;

/**
 * Once billing is connected, reads the user's subscriptions and in-app purchases from it into the
 * stored state (subscriptions) and the premium flag, then runs onDone (the server sync). Without a
 * connection nothing changes.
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
        ja.h_2 subs = new ja.h_2();
        subs.a = "subs";
        billingManager.queryPurchases(subs, purchases -> {
            billingManager.processPurchases(purchases);
            onDone.onClose();
            return kotlin.Unit.INSTANCE;
        });
        ja.h_2 inApp = new ja.h_2();
        inApp.a = "inapp";
        billingManager.queryPurchases(inApp, purchases -> {
            billingManager.findPremiumPurchase(purchases);
            return kotlin.Unit.INSTANCE;
        });
    }
}
