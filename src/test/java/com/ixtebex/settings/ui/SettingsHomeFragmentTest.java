package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.clusterdev.malayalamkeyboard.R;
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
  }

  @Test
  public void themesRowOpensTheThemesTab() {
    HomeActivity home = openSettingsTab();
    home.findViewById(R.id.tvThemes).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(1, home.binding.viewPager.getCurrentItem());
  }
}
