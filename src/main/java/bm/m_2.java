package bm;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;
import com.ixtebex.billing.BillingManager;

import kotlin.Unit;

/**
 * A billing step's answer handled on the main thread, under the name R8 gave the merged runnable.
 * Kind 1, the only one the code makes: a premium purchase's consume. Once it went through the
 * in-app purchases are read again, so the premium flag follows the store (now without it), and
 * onSuccess runs; any other answer runs onFailure.
 */
public final class m_2 implements Runnable {
    public final BillingResult billingResult;
    public final BillingManager billingManager;
    public final kh_2 onSuccess;
    public final kh_2 onFailure;
    public final int kind;

    public m_2(BillingResult billingResult, BillingManager billingManager, kh_2 onSuccess, kh_2 onFailure, int kind) {
        this.billingResult = billingResult;
        this.billingManager = billingManager;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (billingResult.a != 0) {
            onFailure.a();
            return;
        }
        ja.h_2 inApp = new ja.h_2();
        inApp.a = "inapp";
        billingManager.queryPurchases(inApp, purchases -> {
            billingManager.findPremiumPurchase(purchases);
            onSuccess.a();
            return Unit.INSTANCE;
        });
    }
}
