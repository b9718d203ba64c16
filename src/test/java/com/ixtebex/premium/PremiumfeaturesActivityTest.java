package com.ixtebex.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.AppSettings;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The premium screen, opened from the settings tab's premium row. */
@RunWith(RobolectricTestRunner.class)
public class PremiumfeaturesActivityTest {
  @After
  public void forgetInvite() {
    config.RemoteConfig.defaults.remove("whatsapp_invite_group_link");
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
