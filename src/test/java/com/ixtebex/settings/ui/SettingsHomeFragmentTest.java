package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.about.AboutUs;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen's settings tab: its rows move through the settings graph or the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHomeFragmentTest {

  private HomeActivity openSettingsTab() {
    Intent settings = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, settings).setup().get();
    ShadowLooper.idleMainLooper();
    return home;
  }

  @Test
  public void aboutRowOpensTheAboutScreenThroughTheGraph() {
    HomeActivity home = openSettingsTab();
    home.findViewById(R.id.tvAbout).performClick();
    Intent started = shadowOf(home).getNextStartedActivity();
    assertEquals("com.ixtebex.about.AboutUs", started.getComponent().getClassName());
    AboutUs about = Robolectric.buildActivity(AboutUs.class, started).setup().get();
    TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("Keyboard\nVersion 1.0", text.getText().toString());
  }

  @Test
  public void helpRowOpensTheHelpPageUnderThePagesAddress() {
    HomeActivity home = openSettingsTab();
    home.findViewById(R.id.tvHelp).performClick();
    WebViewActivity help = Robolectric.buildActivity(WebViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    WebView page = (WebView) ((ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    assertEquals(help.getString(R.string.web_pages_base_url) + "about", shadowOf(page).getLastLoadedUrl());
  }

  @Test
  public void themesRowOpensTheThemesTab() {
    HomeActivity home = openSettingsTab();
    home.findViewById(R.id.tvThemes).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(1, home.binding.viewPager.getCurrentItem());
  }
}
