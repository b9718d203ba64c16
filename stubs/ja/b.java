package ja;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's client implementation under its R8 name, handing on to the
 * BillingClient stand-in. It connects, and the purchases it answers are the BillingClient
 * stand-in's (none unless a test sets some), so the app learns that nothing was bought. There is
 * no Play Store catalogue or purchase screen here: product queries, purchase flows and
 * acknowledgements answer BILLING_UNAVAILABLE (3), so nothing is ever bought; a purchase a test set can be consumed. Members keep the R8 names the app's code calls: f startConnection,
 * c endConnection, e queryProductDetailsAsync, d launchBillingFlow, a acknowledgePurchase, b consumeAsync.
 */
public class b extends BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    public final Context context;
    public final f_2 purchasesUpdatedListener;

    public b(Context context, f_2 purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult unavailable() {
        return new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    public void f(c_2 listener) {
        listener.a(new BillingResult(OK, ""));
    }

    public void c() {
    }

    public void e(g_2 params, i_2 listener) {
        listener.a(unavailable(), new ArrayList<>());
    }

    public BillingResult d(Activity activity, d_2 params) {
        return unavailable();
    }

    public void a(il.a_2 params, k_2 listener) {
        listener.a(unavailable());
    }

    /**
     * consumeAsync: the purchase with the token is used up, so the store no longer reports it; a
     * token the store doesn't know answers ITEM_NOT_OWNED (8).
     */
    public void b(ba.e_2 params, l_2 listener) {
        listener.onPurchaseUpdate(new BillingResult(consume(params.a) ? OK : 8, ""), params.a);
    }

    /** Play Billing's queryPurchasesAsync, which R8 inlined into the app's code. */
    public void queryPurchasesAsync(String productType, j_2 listener) {
        listener.a(new BillingResult(OK, ""), queryPurchases(productType));
    }
}
