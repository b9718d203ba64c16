package com.ixtebex.billing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The manage-subscription screen's plan switch buys the plan of the other billing period. */
@RunWith(RobolectricTestRunner.class)
public class ManageSubscriptionFragmentTest {
  @After
  public void forgetSubscriptions() {
    com.android.billingclient.api.BillingClient.setPurchases(Collections.emptyList());
    SubscriptionManager.saveSubscriptionState(SubscriptionState.DEFAULT);
  }

  @Test
  public void switchingAYearlyPlanAsksTheStoreForTheMonthlyOneAndStaysYearly() throws Exception {
    // This test's own call makes the store report the yearly plan bought.
    com.android.billingclient.api.BillingClient.setPurchases(Collections.singletonList(
        new Purchase("{\"productId\":\"ai_writing_yearly\",\"purchaseToken\":\"t1\",\"autoRenewing\":true}")));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
        .putExtra("referring_screen", 2)
        .putExtra("initial_action", 1);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.manageSubscribeLayout).performClick();
    ShadowLooper.idleMainLooper();

    home.findViewById(R.id.btnSwitchPlan).performClick();
    for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    // The store sells no monthly plan here: the switch ends with its message, the yearly plan stays.
    assertEquals("This plan is not available now", ShadowToast.getTextOfLatestToast());
    assertEquals("ai_writing_yearly", ((SubscriptionState) SubscriptionManager.subscriptionStateStore.getValue())
        .getActiveSubscription().getProductId());
  }
}
