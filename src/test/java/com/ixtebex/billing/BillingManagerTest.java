package com.ixtebex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.billing.ui.PurchaseSource;
import app.billing.ui.PurchaseStateCallback;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.settings.AppSettings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Premium as the keyboard asks it: the service's start connects billing and queries the
 * purchases, which the billing stand-in answers with none unless the test sets some.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    @After
    public void clearPurchases() throws Exception {
        BillingClient.setPurchases(Collections.emptyList());
        BillingManager.refresh(PurchaseSource.BACKGROUND);
        awaitPremium(false);
    }

    private static boolean awaitPremium(boolean expected) throws Exception {
        for (int i = 0; i < 200 && BillingManager.isPremium() != expected; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return BillingManager.isPremium();
    }

    @Test
    public void premiumStaysOffUntilAFinishedPremiumPurchaseIsFound() throws Exception {
        TestKeyboard.startFor(TestKeyboard.newEditor());
        assertFalse(awaitPremium(false));
        assertFalse(AppSettings.INSTANCE.getPrefs().getBoolean("pref_manglish", true));

        BillingClient.setPurchases(Arrays.asList(
                new Purchase("{\"productId\":\"theme_pack\",\"purchaseState\":1}"),
                new Purchase("{\"productId\":\"premium_lifetime\",\"purchaseState\":4}")));
        BillingManager.refresh(PurchaseSource.BACKGROUND);
        ShadowLooper.idleMainLooper();
        assertFalse(BillingManager.isPremium());

        BillingClient.setPurchases(Collections.singletonList(
                new Purchase("{\"productIds\":[\"premium_lifetime\"],\"purchaseState\":1}")));
        BillingManager.refresh(PurchaseSource.BACKGROUND);
        assertTrue(awaitPremium(true));
    }

    @Test
    public void theSyncAfterARestoreRunsOnceBothPurchaseListsAreRead() throws Exception {
        TestKeyboard.startFor(TestKeyboard.newEditor());
        assertFalse(awaitPremium(false));
        BillingClient.setPurchases(Collections.singletonList(
                new Purchase("{\"productIds\":[\"premium_lifetime\"],\"purchaseState\":1}")));
        BillingManager manager = (BillingManager) SubscriptionManager.billingManager.getValue();
        // What restorePurchases runs once billing is connected; its onDone is the server sync.
        List<Boolean> premiumAtSync = new ArrayList<>();
        new PurchaseStateCallback(() -> premiumAtSync.add(BillingManager.isPremium()), manager).onResult(true);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(true), premiumAtSync);
    }
}
