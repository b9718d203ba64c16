package com.ixtebex.billing;

import app.billing.ui.PurchaseSource;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ixtebex.settings.AppSettings;
import diagnostics.LogUtils;
import java.util.List;

/**
 * Whether the user has premium, as the service and the input view ask it: a purchase of a
 * "premium" product that is not pending (purchaseState 4), as BillingManager.findPremiumPurchase
 * reads it. Unpaid until a refresh finds one.
 */
public final class BillingState {
    private static volatile boolean premium;

    private BillingState() {}

    public static boolean isPremium() {
        return premium;
    }

    /** Asks billing for the purchases again; the result is kept under "pref_manglish" too. */
    public static void refresh(PurchaseSource source) {
        LogUtils.d("Billing refresh: " + source.getValue());
        premium = findPremiumPurchase(new BillingClient().queryPurchases("inapp")) != null;
        AppSettings.INSTANCE.getPrefs().edit().putBoolean("pref_manglish", premium).apply();
    }

    static Purchase findPremiumPurchase(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.c.optInt("purchaseState", 1) == 4) {
                continue;
            }
            for (String product : purchase.a()) {
                if (product.contains("premium")) {
                    return purchase;
                }
            }
        }
        return null;
    }
}
