package handlers;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.PurchaseResult;

import common.ResultCallback;

import java.util.List;

/**
 * Runs on the main thread with what a purchase flow ended in: bought purchases go into the stored
 * state and the premium flag, and the waiting purchase (connectionSignal) gets its outcome once.
 */
public final class PurchasesUpdateTask implements Runnable {
    public final BillingManager billingManager;
    public final BillingResult result;
    public final List<? extends Purchase> purchases;
    public final int kind;

    public PurchasesUpdateTask(BillingManager billingManager, BillingResult result, List<? extends Purchase> purchases, int kind) {
        this.billingManager = billingManager;
        this.result = result;
        this.purchases = purchases;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PurchaseResult outcome;
        switch (result.a) {
            case 0:
                billingManager.processPurchases(purchases);
                billingManager.findPremiumPurchase(purchases);
                outcome = PurchaseResult.Success.INSTANCE;
                break;
            case 1:
                outcome = PurchaseResult.Cancelled.INSTANCE;
                break;
            case 7:
                outcome = PurchaseResult.AlreadyOwned.INSTANCE;
                break;
            default:
                outcome = new PurchaseResult.Failed(result.a);
        }
        ResultCallback signal = billingManager.connectionSignal;
        billingManager.connectionSignal = null;
        if (signal != null) {
            signal.onResult(outcome);
        }
    }
}
