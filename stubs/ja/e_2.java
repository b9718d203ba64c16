package ja;

import org.json.JSONObject;

/**
 * Stand-in for Play Billing's ProductDetails under its R8 name: the product's JSON (b_4) and its
 * one-time offer (a(), whose a is the offer token), the names the app's code reads them by.
 */
public final class e_2 {
    public final JSONObject b_4;

    public e_2(JSONObject json) {
        this.b_4 = json;
    }

    public Offer a() {
        JSONObject offer = b_4.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new Offer(offer.optString("offerIdToken", null));
    }

    public static final class Offer {
        public final String a;

        Offer(String offerToken) {
            this.a = offerToken;
        }
    }
}
