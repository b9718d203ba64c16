/*
 * Takes a purchase list and picks the premium purchase through BillingManager.findPremiumPurchase.
 * It then sends a ba.e_2 request, built from the string that purchase's b() returns, to the
 * billing client. A PurchaseUpdateHelper carrying onSuccess and onFailure receives the later
 * outcome, while problems found before sending are reported straight to onMissingToken or
 * onFailure.
 */
package app.billing.ui;

import com.android.billingclient.api.Purchase;
import com.ixtebex.billing.BillingManager;
import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseTokenFunction implements Function1 {
    public final BillingManager billingManager;
    public final kh_2 onMissingToken;
    public final kh_2 onFailure;
    public final kh_2 onSuccess;

    public PurchaseTokenFunction(BillingManager billingManager, kh_2 onMissingToken, kh_2 onFailure, kh_2 onSuccess) {
        this.billingManager = billingManager;
        this.onMissingToken = onMissingToken;
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        List<? extends Purchase> list = (List) obj;
        BillingManager billingManager = this.billingManager;
        kh_2 missingTokenCallback = this.onMissingToken;
        kh_2 failureCallback = this.onFailure;
        kh_2 successCallback = this.onSuccess;
        Purchase premiumPurchase = billingManager.findPremiumPurchase(list);
        if (premiumPurchase != null) {
            str = premiumPurchase.b();
        } else {
            str = null;
        }
        // Both a missing premium purchase and a null b() string end here: onMissingToken.a() runs
        // and no request is sent.
        if (str == null) {
            missingTokenCallback.a();
        } else {
            try {
                ba.e_2 consumeParams = new ba.e_2();
                consumeParams.a = str;
                ja.b client = billingManager.billingClient;
                client.getClass();
                client.b(consumeParams, new PurchaseUpdateHelper(billingManager, successCallback, failureCallback));
            } catch (Exception e) {
                // Only exceptions thrown while building or sending the request land here,
                // including NullPointerException from getClass() when no client exists. Later
                // outcomes go through PurchaseUpdateHelper instead.
                failureCallback.a();
            }
        }
        return Unit.INSTANCE;
    }
}
