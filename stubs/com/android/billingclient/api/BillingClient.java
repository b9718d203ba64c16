package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play Billing's client (the library and the store can't be had here). There
 * is no store to ask, so it knows of no purchase; only a test's own call to setPurchases gives it
 * some. ja.b, the client implementation the app's BillingManager connects through, extends it.
 */
public class BillingClient {
    private static final List<Purchase> purchases = new ArrayList<>();

    /** For tests only: the purchases the store would return. */
    public static void setPurchases(List<Purchase> list) {
        purchases.clear();
        purchases.addAll(list);
    }

    /** Uses up the purchase with the token; false when there is none. */
    protected boolean consume(String purchaseToken) {
        return purchases.removeIf(purchase -> purchase.b().equals(purchaseToken));
    }

    /** The user's purchases of the given product type ("inapp" or "subs"). */
    public List<Purchase> queryPurchases(String productType) {
        return new ArrayList<>(purchases);
    }
}
