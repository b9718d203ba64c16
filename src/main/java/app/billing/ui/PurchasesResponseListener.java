package app.billing.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.functions.Function1;

import utils.RequestExecutor;

/**
 * Hands the purchases billing returned to the callback on the main thread; a failed query hands on
 * null, which leaves the stored state as it is.
 */
public final class PurchasesResponseListener implements ja.j_2 {
    public final Function1 callback;

    public PurchasesResponseListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(BillingResult result, List<Purchase> purchases) {
        List<Purchase> found = result.a == 0 ? purchases : null;
        RequestExecutor.mainHandler.post(() -> callback.invoke(found));
    }
}
