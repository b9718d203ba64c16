/*
 * Receives an update from the billing client and reposts it to RequestExecutor.mainHandler as a
 * bm.m_2 of kind 1, together with the BillingManager and both callbacks. The callbacks are then
 * handled on that handler's thread rather than the thread that delivered the update.
 */
package app.billing.ui;

import com.android.billingclient.api.BillingResult;
import com.ixtebex.billing.BillingManager;
import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;

public final class PurchaseUpdateHelper implements ja.l_2 {
    public final kh_2 onSuccessCallback;
    public final BillingManager billingManager;
    public final kh_2 onFailureCallback;

    public PurchaseUpdateHelper(BillingManager billingManager, kh_2 onSuccessCallback, kh_2 onFailureCallback) {
        this.billingManager = billingManager;
        this.onSuccessCallback = onSuccessCallback;
        this.onFailureCallback = onFailureCallback;
    }

    @Override
    public final void onPurchaseUpdate(BillingResult billingResult, String str) {
        // Both getClass calls throw NullPointerException on a null argument before anything is
        // posted.
        billingResult.getClass();
        str.getClass();
        utils.RequestExecutor.mainHandler.post(new bm.m_2(billingResult, this.billingManager, this.onSuccessCallback, this.onFailureCallback, 1));
    }
}
