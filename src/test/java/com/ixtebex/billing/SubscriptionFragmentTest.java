package com.ixtebex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.billing.ui.PurchaseResultHandler2;

import com.android.billingclient.api.Purchase;
import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.AppSettings;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import remoteconfig.LocalConfigServer;

import utils.MoshiProvider;

/**
 * The writing assistant's subscription screen, opened as the home screen opens it for the
 * "initial_action" 1 the keyboard sends: plans from the built-in plan sets, a plan pick, and a
 * subscribe that the billing stand-in (no Play Store here) never lets through.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFragmentTest {
  @After
  public void forgetSubscriptions() {
    SubscriptionManager.saveSubscriptionState(SubscriptionState.DEFAULT);
    config.RemoteConfig.defaults.remove("current_subscription_plan_set");
    com.android.billingclient.api.BillingClient.setPurchases(Collections.emptyList());
  }

  private static SubscriptionFragment find(FragmentManager manager) {
    for (Fragment fragment : manager.getFragments()) {
      SubscriptionFragment found = fragment instanceof SubscriptionFragment ? (SubscriptionFragment) fragment : find(fragment.getChildFragmentManager());
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void aPurchaseWithTheSubscriptionActiveShowsTheThanksWhoseButtonDismissesIt() throws Exception {
    // Only this test's own call makes the store report a plan bought.
    com.android.billingclient.api.BillingClient.setPurchases(Collections.singletonList(
        new Purchase("{\"productId\":\"ai_writing_yearly\",\"purchaseToken\":\"t1\",\"autoRenewing\":true}")));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
        .putExtra("referring_screen", 2)
        .putExtra("initial_action", 1);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    assertTrue(SubscriptionManager.hasActiveSubscription());

    // The purchase flow's answer, which the store stand-in never gives by itself.
    new PurchaseResultHandler2(find(home.getSupportFragmentManager())).onResult(PurchaseResult.Success.INSTANCE);
    ShadowLooper.idleMainLooper();
    AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Thank you for subscribing!", ((TextView) thanks.findViewById(android.R.id.message)).getText().toString());
    thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(thanks.isShowing());
  }

  @Test
  public void pickYearlyThenSubscribeEndsUnpaidWithAMessage() throws Exception {
    // The plan set the config server names (stubs/remoteconfig/remote_config.json).
    config.RemoteConfig.defaults.put("current_subscription_plan_set", "plan_set_149_1440");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
        .putExtra("referring_screen", 2)
        .putExtra("initial_action", 1);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();

    TextView trial = home.findViewById(R.id.tvSubscriptionFree);
    Button subscribe = home.findViewById(R.id.btnSubscribe);
    assertEquals("Free trial ends after 20 tries", trial.getText().toString());
    assertEquals("Subscribe for ₹149/month", subscribe.getText().toString());

    home.findViewById(R.id.btnYearly).performClick();
    assertEquals("Subscribe for ₹1440/year", subscribe.getText().toString());

    // The terms phrase of the billing note opens the terms page.
    TextView note = home.findViewById(R.id.noteBilling);
    ((Spanned) note.getText()).getSpans(0, note.length(), ClickableSpan.class)[0].onClick(note);
    Intent terms = shadowOf(home).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());

    subscribe.performClick();
    for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    // The store knows no product or purchase here: nothing is bought, and premium is off.
    assertEquals("This plan is not available now", ShadowToast.getTextOfLatestToast());
    assertFalse(SubscriptionManager.hasActiveSubscription());
    assertFalse(SubscriptionManager.hasPremiumAccess());
  }

  @Test
  public void onlyPlayPurchasesOfKnownPlansAreKeptAndStored() throws Exception {
    BillingManager manager = (BillingManager) SubscriptionManager.billingManager.getValue();
    manager.processPurchases(Arrays.asList(
        new Purchase("{\"productId\":\"ai_writing_yearly\",\"purchaseToken\":\"t1\",\"autoRenewing\":true}"),
        new Purchase("{\"productId\":\"theme_pack\",\"purchaseToken\":\"t2\"}")));

    SubscriptionState state = (SubscriptionState) SubscriptionManager.subscriptionStateFlow.getValue();
    assertEquals(1, state.getSubscriptions().size());
    assertEquals("ai_writing_yearly", state.getSubscriptions().get(0).getProductId());
    // A plan the store reports bought counts until the server says otherwise.
    assertTrue(SubscriptionManager.hasActiveSubscription());
    String stored = AppSettings.INSTANCE.getPrefs().getString("subscription_state", null);
    assertNotNull(stored);
    assertEquals(state, MoshiProvider.moshi.adapter(SubscriptionState.class).fromJson(stored));
  }
  @Test
  public void aStoreSubscriptionTheServerDoesNotKnowIsDroppedOnOpening() throws Exception {
    LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
    try {
      com.ixtebex.IxteBexApplication.initialized = false;
      com.ixtebex.IxteBexApplication.init(RuntimeEnvironment.getApplication());
      for (int i = 0; i < 1500 && config.RemoteConfig.getString("ai_writing_assistant_url").isEmpty(); i++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
      }
      // Only this test's own call makes the store report a plan bought.
      com.android.billingclient.api.BillingClient.setPurchases(Collections.singletonList(
          new Purchase("{\"productId\":\"ai_writing_yearly\",\"purchaseToken\":\"t1\",\"autoRenewing\":true}")));
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
          .putExtra("referring_screen", 2)
          .putExtra("initial_action", 1);
      Robolectric.buildActivity(HomeActivity.class, intent).setup();
      String sync = null;
      for (int i = 0; i < 1500 && (sync == null || SubscriptionManager.hasActiveSubscription()); i++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
        for (String post : server.received) {
          if (post.startsWith("/subscriptions/sync ")) sync = post;
        }
      }
      // The opening sync posts the store's plan; the server, which knows no purchase, drops it.
      assertTrue(sync, sync.contains("ai_writing_yearly") && sync.contains("\"source\":\"premium\""));
      assertFalse(SubscriptionManager.hasActiveSubscription());
      assertTrue(((SubscriptionState) SubscriptionManager.subscriptionStateFlow.getValue()).getSubscriptions().isEmpty());
    } finally {
      com.android.billingclient.api.BillingClient.setPurchases(Collections.emptyList());
      server.stop();
    }
  }
}
