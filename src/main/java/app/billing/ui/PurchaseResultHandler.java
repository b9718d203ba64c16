package app.billing.ui;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.RequestExecutor;

/**
 * Takes billing's product details for productId and hands them, with the offer to buy, to the
 * purchase flow launcher on the main thread: an in-app product's one-time offer, a subscription's
 * first offer. A failed lookup or a missing product or offer hands on nulls, which the launcher
 * reports as ItemUnavailable.
 */
public final class PurchaseResultHandler implements ja.i_2 {
    public final boolean isInApp;
    public final String productId;
    public final PurchaseFlowLauncher launcher;

    public PurchaseResultHandler(boolean isInApp, String productId, PurchaseFlowLauncher launcher) {
        this.isInApp = isInApp;
        this.productId = productId;
        this.launcher = launcher;
    }

    @Override
    public final void a(BillingResult result, List<ja.e_2> productDetails) {
        ja.e_2 details = null;
        String offerToken = null;
        if (result.a == 0 && productDetails != null) {
            for (ja.e_2 item : productDetails) {
                if (productId.equals(item.b_4.optString("productId"))) {
                    details = item;
                }
            }
        }
        if (details != null) {
            if (isInApp) {
                offerToken = details.a() == null ? null : details.a().a;
            } else {
                JSONArray offers = details.b_4.optJSONArray("subscriptionOfferDetails");
                JSONObject offer = offers == null ? null : offers.optJSONObject(0);
                offerToken = offer == null ? null : offer.optString("offerIdToken", null);
            }
        }
        ja.e_2 foundDetails = details;
        String foundToken = offerToken;
        RequestExecutor.mainHandler.post(() -> launcher.invoke(foundDetails, foundToken));
    }
}
