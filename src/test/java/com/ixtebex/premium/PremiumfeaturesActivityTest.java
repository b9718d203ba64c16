package com.ixtebex.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.billing.ui.PurchaseSource;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.billing.BillingManager;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.AppSettings;

import java.util.Collections;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The premium screen, opened from the settings tab's premium row. */
@RunWith(RobolectricTestRunner.class)
public class PremiumfeaturesActivityTest {
  @After
  public void forgetInvite() {
    config.RemoteConfig.defaults.remove("whatsapp_invite_group_link");
    config.RemoteConfig.defaults.remove("premium_sku");
    BillingClient.setPurchases(Collections.emptyList());
  }

  private static boolean await(java.util.function.BooleanSupplier done) throws Exception {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    return done.getAsBoolean();
  }

  @Test
  public void buyingPremiumStaysUnpaidWhereTheStoreSellsNothing() throws Exception {
    // The premium product, as the served config gives it.
    config.RemoteConfig.defaults.put("premium_sku", "premium_lifetime");
    PremiumfeaturesActivity premium = Robolectric.buildActivity(PremiumfeaturesActivity.class).setup().get();
    premium.binding.buy.performClick();
    assertTrue(await(() -> ShadowToast.showedToast("This plan is not available now")));
    assertFalse(BillingManager.isPremium());
  }

  @Test
  public void aBoughtPremiumTurnsPremiumOnAndRemovePremiumConsumesIt() throws Exception {
    // Only this test's own call makes the store report premium bought.
    BillingClient.setPurchases(Collections.singletonList(
        new Purchase("{\"productId\":\"premium_lifetime\",\"purchaseToken\":\"p1\",\"purchaseState\":1}")));
    BillingManager.refresh(PurchaseSource.BACKGROUND);
    assertTrue(await(BillingManager::isPremium));

    PremiumfeaturesActivity premium = Robolectric.buildActivity(PremiumfeaturesActivity.class).setup().get();
    shadowOf(premium).clickMenuItem(R.id.remove_premium);
    assertTrue(await(() -> ShadowToast.showedToast("Success")));
    assertFalse(BillingManager.isPremium());
    // Consumed: the store no longer reports it, and asking again finds no premium.
    shadowOf(premium).clickMenuItem(R.id.remove_premium);
    assertTrue(await(() -> ShadowToast.showedToast("No premium purchase found")));
  }

  @Test
  public void theActionBarsFaqOpensThePremiumHelpPage() {
    PremiumfeaturesActivity premium = Robolectric.buildActivity(PremiumfeaturesActivity.class).setup().visible().get();
    ShadowLooper.idleMainLooper();
    Toolbar bar = premium.findViewById(R.id.action_bar);
    bar.getMenu().performIdentifierAction(R.id.faq_menu, 0);
    Intent faq = shadowOf(premium).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
    assertEquals("premium", faq.getStringExtra("url"));
  }

  @Test
  public void premiumRowOpensThePremiumScreenWhichSharesTheStoreLink() {
    Intent settings = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, settings).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvPremium).performClick();
    Intent opened = shadowOf(home).getNextStartedActivity();
    assertEquals(PremiumfeaturesActivity.class.getName(), opened.getComponent().getClassName());

    PremiumfeaturesActivity premium = Robolectric.buildActivity(PremiumfeaturesActivity.class, opened).setup().get();
    premium.findViewById(R.id.share).performClick();
    Intent chooser = shadowOf(premium).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
        .endsWith("details?id=" + premium.getPackageName()));
  }

  @Test
  public void anInvitedUserSeesTheGroupLinkRowWhichOpensTheLink() {
    AppSettings.INSTANCE.getPrefs().edit().putBoolean("is_rewarded_whatsapp_invited", true).commit();
    config.RemoteConfig.defaults.put("whatsapp_invite_group_link", "https://chat.whatsapp.com/group");
    PremiumfeaturesActivity premium = Robolectric.buildActivity(PremiumfeaturesActivity.class).setup().get();
    assertEquals(View.GONE, premium.binding.notInvitedView.getVisibility());
    assertEquals(View.VISIBLE, premium.binding.groupLinkContainer.getVisibility());

    premium.binding.groupLinkItem.performClick();
    Intent link = shadowOf(premium).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("https://chat.whatsapp.com/group", link.getDataString());
  }
}
