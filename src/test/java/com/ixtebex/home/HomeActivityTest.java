package com.ixtebex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen draws behind the system bars and pads its content and bottom bar by them. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  @Test
  public void systemBarsPadTheContentAndTheBottomBar() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
        .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, 60)).build();
    ViewCompat.dispatchApplyWindowInsets(home.binding.getRoot(), insets);

    assertEquals(40, home.binding.contentRoot.getPaddingTop());
    assertEquals(0, home.binding.contentRoot.getPaddingBottom());
    assertEquals(60, home.binding.bottomNav.getPaddingBottom());
    assertEquals(60, home.binding.bottomInsetView.getLayoutParams().height);
  }

  @Test
  public void tappingTheSettingsTabPagesToTheSettingsScreen() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    home.binding.bottomNav.getChildAt(2).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(2, home.binding.viewPager.getCurrentItem());
    assertTrue(home.getSettingItem() instanceof app.settings2.SettingsNavFragment);
  }
}
