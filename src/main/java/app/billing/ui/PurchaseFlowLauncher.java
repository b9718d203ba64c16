/*
 * Takes product details and an offer token, builds the purchase flow parameters, starts the flow
 * through the billing client on the activity held weakly, and reports the outcome to the stored
 * ResultCallback. Null details or token and a cleared activity reference are reported as
 * ItemUnavailable and ActivityUnavailable. A non-zero response code is mapped to a PurchaseResult,
 * and code 0 stores the callback on the manager instead of answering it. A non-null
 * oldPurchaseToken is carried into the update parameters. A failed validation hands a message to
 * an error helper and, if that helper returns, the method returns null instead of Unit without
 * calling the callback.
 */
package app.billing.ui;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.PurchaseResult;
import checks.Preconditions;
import utils.RequestExecutor;
import common.ResultCallback;
import diagnostics.LogUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PurchaseFlowLauncher implements Function2 {
    public final ResultCallback callback;
    public final String oldPurchaseToken;
    public final WeakReference activityRef;
    public final BillingManager billingManager;

    public PurchaseFlowLauncher(ResultCallback callback, String oldPurchaseToken, WeakReference reference, BillingManager billingManager) {
        this.callback = callback;
        this.oldPurchaseToken = oldPurchaseToken;
        this.activityRef = reference;
        this.billingManager = billingManager;
    }

    @Override
    public final Object invoke(Object productDetails, Object offerToken) {
        ResultCallback callback = this.callback;
        String oldPurchaseToken = this.oldPurchaseToken;
        Reference activityRef = this.activityRef;
        BillingManager billingManager = this.billingManager;

        ja.e_2 flowProductDetails = (ja.e_2) productDetails;
        String flowOfferToken = (String) offerToken;

        // Null details or a null token counts as a handled outcome: the caller gets
        // ItemUnavailable and Unit is returned.
        if (flowProductDetails == null || flowOfferToken == null) {
            callback.onResult(PurchaseResult.ItemUnavailable.INSTANCE);
            return Unit.INSTANCE;
        }
        ja.d_2.a_2.a_3 productParamsBuilder = new ja.d_2.a_2.a_3();
        productParamsBuilder.a = flowProductDetails;
        if (flowProductDetails.a() != null) {
            String defaultOfferToken = flowProductDetails.a().a;
            if (defaultOfferToken != null) {
                productParamsBuilder.b = defaultOfferToken;
            }
        }
        // An empty but non-null token stops here. When the flow goes on, flowOfferToken always
        // replaces any default offer token set just above.
        if (TextUtils.isEmpty(flowOfferToken)) {
            a6.s_2.f("offerToken can not be empty");
            return null;
        }
        productParamsBuilder.b = flowOfferToken;
        if (productParamsBuilder.a == null) {
            Preconditions.fail("ProductDetails is required for constructing ProductDetailsParams.");
            return null;
        }
        ja.d_2.a_2 productParams = new ja.d_2.a_2(productParamsBuilder);
        ja.d_2.b.a_2 subscriptionUpdateParamsBuilder = new ja.d_2.b.a_2();
        // The first update builder starts with c = 0 and b = true. The true b later lets the build
        // at the end accept a missing old token.
        subscriptionUpdateParamsBuilder.c = 0;
        subscriptionUpdateParamsBuilder.b = true;
        List paramsList = CollectionsKt.listOf(productParams);

        // updateParamsBuilder holds the single product params entry, copied into a mutable
        // ArrayList, and the later size and null checks run on that copy.
        ArrayList updateParamsBuilder = new ArrayList(paramsList);
        if (oldPurchaseToken != null) {
            // The second value is always null, so z2 is always true and the first check can never
            // fire. The second check fires only when oldPurchaseToken is empty. For example, ""
            // gives z = false and the method returns null.
            boolean z = !TextUtils.isEmpty(oldPurchaseToken) || !TextUtils.isEmpty(null);
            boolean z2 = TextUtils.isEmpty(null);
            if (z && !z2) {
                a6.s_2.f("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                return null;
            }
            if (!(z || !z2)) {
                a6.s_2.f("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                return null;
            }
            ja.d_2.b updateParams = new ja.d_2.b();
            updateParams.a = oldPurchaseToken;
            updateParams.b = 3;
            // A fresh builder replaces the first one. Its token a and its c come from
            // updateParams, with c being 3, and its b is not set here.
            subscriptionUpdateParamsBuilder = new ja.d_2.b.a_2();
            subscriptionUpdateParamsBuilder.a = updateParams.a;
            subscriptionUpdateParamsBuilder.c = updateParams.b;
        }

        // The activity is read only after all parameters are built. A cleared reference is
        // reported as ActivityUnavailable, and Unit is returned.
        Activity launchActivity = (Activity) activityRef.get();
        if (launchActivity == null) {
            callback.onResult(PurchaseResult.ActivityUnavailable.INSTANCE);
            return Unit.INSTANCE;
        }
        ja.b client = billingManager.billingClient;
        // Null-checks the manager's billing client before it is used.
        client.getClass();
        if (!updateParamsBuilder.isEmpty()) {
            int size = updateParamsBuilder.size();
            int i3 = 0;
            // Every product params entry must be non-null. The first null one ends the launch with
            // null.
            while (i3 < size) {
                Object obj = updateParamsBuilder.get(i3);
                i3++;
                if (((ja.d_2.a_2) obj) == null) {
                    a6.s_2.f("ProductDetailsParams cannot be null.");
                    return null;
                }
            }

            ja.d_2 flowParams = new ja.d_2();
            // flowParams.a is true when the first entry's details JSON has a non-empty
            // packageName. optString returns an empty string for a missing key, so a missing
            // packageName gives false.
            flowParams.a = !updateParamsBuilder.isEmpty()
                    && !((ja.d_2.a_2) updateParamsBuilder.get(0))
                    .a.b_4.optString("packageName")
                    .isEmpty();
            // The same null second value applies, so z4 is always true and the first branch never
            // fires. The second branch fires only when b is false and the builder's token a is
            // empty. For example, with no old token, b is still true from the first builder, so
            // the params are built with a null token and c = 0.
            boolean z3 = !TextUtils.isEmpty(subscriptionUpdateParamsBuilder.a) || !TextUtils.isEmpty(null);
            boolean z4 = TextUtils.isEmpty(null);
            ja.d_2.b subscriptionUpdateParams;
            if (z3 && !z4) {
                a6.s_2.f("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                subscriptionUpdateParams = null;
            } else if (!subscriptionUpdateParamsBuilder.b && !z3 && z4) {
                a6.s_2.f("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                subscriptionUpdateParams = null;
            } else {
                subscriptionUpdateParams = new ja.d_2.b();
                subscriptionUpdateParams.a = subscriptionUpdateParamsBuilder.a;
                subscriptionUpdateParams.b = subscriptionUpdateParamsBuilder.c;
            }
            flowParams.b = subscriptionUpdateParams;
            flowParams.d = new ArrayList();
            flowParams.c = com.google.android.gms.internal.play_billing.b0_2.y(updateParamsBuilder);
            // Only the response code of the returned BillingResult is used afterwards.
            BillingResult billingResult = client.d(launchActivity, flowParams);
            int responseCode = billingResult.a;
            // The codes map as follows: -1 gives ServiceDisconnected, 4 gives ItemUnavailable, 7
            // gives AlreadyOwned, any other non-zero code gives Failed carrying that code, and 0
            // keeps the callback for later.
            if (responseCode != -1) {
                if (responseCode != 0) {
                    if (responseCode != 4) {
                        if (responseCode != 7) {
                            callback.onResult(new PurchaseResult.Failed(responseCode));
                        } else {
                            callback.onResult(PurchaseResult.AlreadyOwned.INSTANCE);
                        }
                    } else {
                        callback.onResult(PurchaseResult.ItemUnavailable.INSTANCE);
                    }
                } else {
                    // The purchase result is delivered later through the stored callback
                    if (!RequestExecutor.isMainThread()) {
                        String exceptionMessage = "Must be called in main thread";
                        LogUtils.logError(exceptionMessage);
                        return null;
                    }
                    // The assignment replaces any callback stored by an earlier launch, so only
                    // the latest launch's callback is kept.
                    billingManager.connectionSignal = callback;
                }
            } else {
                callback.onResult(PurchaseResult.ServiceDisconnected.INSTANCE);
            }
            return Unit.INSTANCE;
        } else {
            a6.s_2.f("Details of the products must be provided.");
            return null;
        }
    }
}
