/*
 * Reacts to a Boolean result. On true it builds a single-product query from productId and
 * productType and hands it to the BillingManager's billing client, together with a
 * PurchaseResultHandler that wraps a PurchaseFlowLauncher. On false it reports
 * PurchaseResult.ServiceUnavailable to productApi. When a validation step fails, its message goes
 * to a6.s_2.f and the method returns without querying, so productApi gets no result from this
 * class on those paths.
 */
package app.billing.ui;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.PurchaseResult;

public final class BillingPurchaseCallback implements common.CopyCallback {
    public final util.CallbackWrapper productApi;
    public final BillingManager billingManager;
    public final String productId;
    public final String productType;
    public final String serializedDocId;
    public final WeakReference fragmentRef;

    public BillingPurchaseCallback(util.CallbackWrapper productApi, BillingManager billingManager, String productId, String productType, String serializedDocId, WeakReference weakReference) {
        this.productApi = productApi;
        this.billingManager = billingManager;
        this.productId = productId;
        this.productType = productType;
        this.serializedDocId = serializedDocId;
        this.fragmentRef = weakReference;
    }

    @Override
    public final void onResult(Object obj) {
        boolean bool = (Boolean) obj;
        util.CallbackWrapper productApi = this.productApi;
        BillingManager billingManager = this.billingManager;
        String productId = this.productId;
        String productType = this.productType;
        String serializedDocId = this.serializedDocId;
        WeakReference fragmentRef = this.fragmentRef;
        if (bool) {
            PurchaseFlowLauncher launcher = new PurchaseFlowLauncher(productApi, serializedDocId, fragmentRef, billingManager);
            // Computed before validation and passed on to PurchaseResultHandler; only the exact
            // string "inapp" counts as true.
            boolean isInApp = productType.equals("inapp");
            ja.g_2.b.a_2 productBuilder = new ja.g_2.b.a_2();
            productBuilder.a = productId;
            productBuilder.b = productType;
            // The check is made on productType: a type of "first_party" stops here with the doc-id
            // message, whatever serializedDocId holds.
            if (!"first_party".equals(productType)) {
                if (productBuilder.a != null) {
                    ja.g_2.b product = new ja.g_2.b(productBuilder);
                    ja.g_2.a_2 paramsBuilder = new ja.g_2.a_2();
                    List<ja.g_2.b> productList = kotlin.collections.CollectionsKt.listOf(product);
                    if (!productList.isEmpty()) {
                        HashSet hashSet = new HashSet();
                        // The list holds one product, so the set of types other than
                        // "play_pass_subs" has at most one entry. The same-type check below
                        // therefore passes whenever this loop runs.
                        for (ja.g_2.b item : productList) {
                            if (!"play_pass_subs".equals(item.b)) {
                                hashSet.add(item.b);
                            }
                        }
                        if (hashSet.size() <= 1) {
                            paramsBuilder.a = com.google.android.gms.internal.play_billing.b0_2.y(productList);
                            if (paramsBuilder.a != null) {
                                ja.g_2 params = new ja.g_2(paramsBuilder);
                                ja.b client = billingManager.billingClient;
                                // getClass() throws NullPointerException if no billing client has
                                // been created yet, before any query is sent.
                                client.getClass();
                                client.e(params, new PurchaseResultHandler(isInApp, productId, launcher));
                                return;
                            }
                            a6.s_2.f("Product list must be set to a non empty list.");
                            return;
                        }
                        a6.s_2.f("All products should be of the same product type.");
                        return;
                    }
                    a6.s_2.f("Product list cannot be empty.");
                    return;
                }
                a6.s_2.f("Product id must be provided.");
                return;
            }
            a6.s_2.f("Serialized doc id must be provided for first party products.");
            return;
        }
        productApi.onPurchaseResult(PurchaseResult.ServiceUnavailable.INSTANCE);
    }
}
