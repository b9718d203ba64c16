/*
 * When the attached close event fires, asks SubscriptionManager to sync the subscription state
 * again and tags the request with the PurchaseSource given at construction.
 */
package app.billing.ui;

import com.ixtebex.billing.SubscriptionManager;

import common.CloseListener;

public final class BillingRetryAction implements CloseListener {
    public final PurchaseSource source;
    public BillingRetryAction(PurchaseSource source) {
        this.source = source;
    }

    @Override
    public final void onClose() {
        SubscriptionManager manager = SubscriptionManager.INSTANCE;

        PurchaseSource purchaseSource = source;
        // getClass() only null-checks the singleton, because the sync itself is a static call.
        manager.getClass();
        SubscriptionManager.syncSubscriptionState(purchaseSource);
    }
}
