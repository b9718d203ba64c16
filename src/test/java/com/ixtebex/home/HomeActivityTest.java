package com.ixtebex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;

import com.ixtebex.home.components.HomeBottomNavigation;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home screen draws behind the system bars and pads its content and bottom bar by them; its
 * bottom bar's tabs page to their screens, and show their labels on a narrow screen.
 */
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
  public void tappingEachBottomBarTabShowsItsPage() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    HomeBottomNavigation bar = home.binding.bottomNav;

    // The Compose bar spaces its three tabs evenly: Layouts, Themes, Settings.
    tap(bar, bar.getWidth() * 5 / 6f, bar.getHeight() / 2f);
    assertEquals(2, home.binding.viewPager.getCurrentItem());
    assertEquals(2, bar.getSelectedTab());
    assertTrue(home.getSettingItem() instanceof app.settings2.SettingsNavFragment);

    tap(bar, bar.getWidth() / 2f, bar.getHeight() / 2f);
    assertEquals(1, home.binding.viewPager.getCurrentItem());

    tap(bar, bar.getWidth() / 6f, bar.getHeight() / 2f);
    assertEquals(0, home.binding.viewPager.getCurrentItem());
    assertEquals(0, bar.getSelectedTab());
  }

  @Test
  public void tappingSettingsAgainOnASettingsScreenGoesBackToTheList() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    HomeBottomNavigation bar = home.binding.bottomNav;
    tap(bar, bar.getWidth() * 5 / 6f, bar.getHeight() / 2f);
    NavController settings = NavHostFragment.findNavController((Fragment) home.getSettingItem());
    settings.navigate(R.id.action_settingsFragment_to_typingFragment);
    shadowOf(Looper.getMainLooper()).idle();

    tap(bar, bar.getWidth() * 5 / 6f, bar.getHeight() / 2f);
    assertEquals(R.id.settingsFragment, settings.getCurrentDestination().getId());
    assertEquals(2, home.binding.viewPager.getCurrentItem());
  }

  @Test
  // A sandbox of its own (the extra instrumented package sets it apart): Compose keeps the first
  // Choreographer it met in a sandbox, which a later test's activity never gets frames from, and
  // the label shrinks frame by frame.
  @Config(qualifiers = "w360dp-h640dp-xxhdpi", instrumentedPackages = "app.navigation.")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void onANarrowScreenTheBarDrawsItsThirdLabelWithinTheScreen() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    HomeBottomNavigation bar = home.binding.bottomNav;
    Bitmap frame = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
    // Frames as the display draws them: each lays the bar out again, and a label that doesn't fit
    // shrinks on the next.
    for (int i = 0; i < 12; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      bar.draw(new Canvas(frame));
    }

    Rect label = null;
    for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(
        ((ViewRootForTest) bar.getChildAt(0)).getSemanticsOwner(), false, true)) {
      List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
      if (text != null && text.get(0).getText().equals("Settings")) label = node.getBoundsInRoot();
    }
    assertTrue(label.getRight() <= home.getResources().getDisplayMetrics().widthPixels);
    // The label's black text shows within its bounds.
    int dark = 0;
    for (int x = (int) label.getLeft(); x < label.getRight(); x++) {
      for (int y = (int) label.getTop(); y < label.getBottom(); y++) {
        int pixel = frame.getPixel(x, y);
        if (Color.alpha(pixel) > 200 && Color.red(pixel) < 100) dark++;
      }
    }
    assertTrue(dark > 0);
  }

  private static void tap(View view, float x, float y) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }
}
