package com.ixtebex.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.billing.ui.PurchaseSource;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingStateTest {
    @After
    public void clearPurchases() {
        BillingClient.setPurchases(Collections.emptyList());
    }

    @Test
    public void onlyAFinishedPremiumPurchaseGivesPremium() throws Exception {
        BillingState.refresh(PurchaseSource.BACKGROUND);
        assertFalse(BillingState.isPremium());

        BillingClient.setPurchases(Arrays.asList(
                new Purchase("{\"productId\":\"theme_pack\",\"purchaseState\":1}"),
                new Purchase("{\"productId\":\"premium_lifetime\",\"purchaseState\":4}")));
        BillingState.refresh(PurchaseSource.BACKGROUND);
        assertFalse(BillingState.isPremium());

        BillingClient.setPurchases(Collections.singletonList(
                new Purchase("{\"productIds\":[\"premium_lifetime\"],\"purchaseState\":1}")));
        BillingState.refresh(PurchaseSource.BACKGROUND);
        assertTrue(BillingState.isPremium());
    }
}
