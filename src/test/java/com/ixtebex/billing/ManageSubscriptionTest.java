package com.ixtebex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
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

/** A subscribed user opens the subscription screen and taps manage: the manage screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ManageSubscriptionTest {
  @After
  public void forgetSubscriptions() {
    BillingClient.setPurchases(Collections.emptyList());
    SubscriptionManager.saveSubscriptionState(SubscriptionState.DEFAULT);
    config.RemoteConfig.defaults.remove("current_subscription_plan_set");
  }

  @Test
  public void manageOpensTheManageScreenWithThePlan() throws Exception {
    config.RemoteConfig.defaults.put("current_subscription_plan_set", "plan_set_149_1440");
    // Only this test's own call makes the store report a plan bought.
    BillingClient.setPurchases(Collections.singletonList(
        new Purchase("{\"productId\":\"ai_writing_yearly\",\"purchaseToken\":\"t1\",\"autoRenewing\":true}")));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
        .putExtra("referring_screen", 2)
        .putExtra("initial_action", 1);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    View manage = home.findViewById(R.id.manageSubscribeLayout);
    for (int i = 0; i < 200 && manage.getVisibility() != View.VISIBLE; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(SubscriptionManager.hasActiveSubscription());

    manage.performClick();
    ShadowLooper.idleMainLooper();
    TextView plan = home.findViewById(R.id.tvCurrentPlan);
    assertEquals("Your plan: Yearly, ₹1440/year", plan.getText().toString());
  }
}
