package app.billing.ui;

import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;
import com.ixtebex.billing.BillingManager;

import common.CopyCallback;

/**
 * Removes premium once billing answers the connection: the in-app purchases are read and the
 * premium one is consumed (PurchaseTokenFunction). onMissing runs when there is none, onFailure
 * when billing isn't connected or the consume fails, onSuccess once it is consumed.
 */
public final class InAppPurchaseCallback implements CopyCallback<Boolean> {
    public final BillingManager billingManager;
    public final kh_2 onFailure;
    public final kh_2 onMissing;
    public final kh_2 onSuccess;

    public InAppPurchaseCallback(BillingManager billingManager, kh_2 onFailure, kh_2 onMissing, kh_2 onSuccess) {
        this.billingManager = billingManager;
        this.onFailure = onFailure;
        this.onMissing = onMissing;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onResult(Boolean connected) {
        if (!connected) {
            onFailure.a();
            return;
        }
        ja.h_2 inApp = new ja.h_2();
        inApp.a = "inapp";
        billingManager.queryPurchases(inApp, new PurchaseTokenFunction(billingManager, onMissing, onFailure, onSuccess));
    }
}
