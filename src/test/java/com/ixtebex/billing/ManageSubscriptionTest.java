package com.ixtebex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.billing.ui.CancelSubscriptionConfirmationSheet;
import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import java.nio.file.Paths;
import java.util.Collections;

import remoteconfig.LocalConfigServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A subscribed user opens the subscription screen and taps manage: the manage screen shows; there
 * they cancel the plan.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageSubscriptionTest {
  @After
  public void forgetSubscriptions() {
    BillingClient.setPurchases(Collections.emptyList());
    SubscriptionManager.saveSubscriptionState(SubscriptionState.DEFAULT);
    config.RemoteConfig.defaults.remove("current_subscription_plan_set");
    config.RemoteConfig.defaults.remove("ai_writing_assistant_url");
  }

  private static HomeActivity openManageScreen() throws Exception {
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
    return home;
  }

  @Test
  public void manageOpensTheManageScreenWithThePlan() throws Exception {
    HomeActivity home = openManageScreen();
    TextView plan = home.findViewById(R.id.tvCurrentPlan);
    assertEquals("Your plan: Yearly, ₹1440/year", plan.getText().toString());
  }

  private static Fragment find(FragmentManager manager) {
    Fragment sheet = manager.findFragmentByTag("BottomSheetCancelSubscriptionConfirmation");
    for (int i = 0; sheet == null && i < manager.getFragments().size(); i++) {
      sheet = find(manager.getFragments().get(i).getChildFragmentManager());
    }
    return sheet;
  }

  private static void confirmCancel(HomeActivity home) {
    // The subscription server's address, as the served config gives it.
    config.RemoteConfig.defaults.put("ai_writing_assistant_url", "http://127.0.0.1:" + LocalConfigServer.DEFAULT_PORT);
    home.findViewById(R.id.btnCancelSubscription).performClick();
    ShadowLooper.idleMainLooper();
    CancelSubscriptionConfirmationSheet sheet = (CancelSubscriptionConfirmationSheet) find(home.getSupportFragmentManager());
    sheet.requireView().findViewById(R.id.btnConfirmCancelSubscription).performClick();
  }

  @Test
  public void cancelConfirmedSendsTheCancelAndClosesTheManageScreen() throws Exception {
    HomeActivity home = openManageScreen();
    LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
    try {
      confirmCancel(home);
      String cancelled = "Subscription cancelled. Will remain active until the end of billing cycle.";
      String cancel = null;
      for (int i = 0; i < 1500 && (cancel == null || !ShadowToast.showedToast(cancelled)
          || home.findViewById(R.id.tvCurrentPlan) != null); i++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
        for (String post : server.received) {
          if (post.startsWith("/subscriptions/cancel ")) cancel = post;
        }
      }
      // The cancel posts the plan with its purchase token; on the server's reply the user is told
      // and the screen goes back to the subscription screen. (The store stand-in still reports the
      // plan bought, as a cancelled plan runs to the end of its cycle, so the state isn't checked.)
      assertTrue(cancel, cancel.contains("ai_writing_yearly") && cancel.contains("\"t1\""));
      assertTrue(ShadowToast.showedToast(cancelled));
      assertNull(home.findViewById(R.id.tvCurrentPlan));
    } finally {
      server.stop();
    }
  }

  @Test
  public void aCancelTheServerNeverGetsKeepsThePlan() throws Exception {
    HomeActivity home = openManageScreen();
    // No server listens: the request fails, the user is told, and the plan stays.
    confirmCancel(home);
    String failed = "Unable to process your request. Try again";
    for (int i = 0; i < 500 && !ShadowToast.showedToast(failed); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(ShadowToast.showedToast(failed));
    assertTrue(SubscriptionManager.hasActiveSubscription());
    assertNotNull(home.findViewById(R.id.tvCurrentPlan));
  }
}
