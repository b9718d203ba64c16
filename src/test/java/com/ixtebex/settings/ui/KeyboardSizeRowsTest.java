package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The key font size row (accessibility screen) and the bottom padding row (keyboard height screen). */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSizeRowsTest {
  private static HomeActivity open(int settingsRow) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(settingsRow).performClick();
    ShadowLooper.idleMainLooper();
    return home;
  }

  @Test
  public void fontSizeBarStepsAndDefaultSetTheKeyFontSize() {
    View row = open(R.id.tvAccessibility).findViewById(R.id.sbivKeyFontSize);
    SeekBar bar = row.findViewById(R.id.itemSeekBar);
    assertEquals(6, bar.getMax());

    bar.setProgress(4);
    assertEquals(1.2f, settings.Settings.instance.values.keyFontSizeMultiplier, 0.001f);
    View defaultButton = row.findViewById(R.id.tvDefaultButton);
    assertEquals(View.VISIBLE, defaultButton.getVisibility());

    defaultButton.performClick();
    assertEquals(1f, settings.Settings.instance.values.keyFontSizeMultiplier, 0.001f);
    assertEquals(View.GONE, defaultButton.getVisibility());
  }

  @Test
  public void bottomPaddingRowTurnsOnPicksALevelAndTurnsOff() {
    View row = open(R.id.tvKeyboardHeightLayout).findViewById(R.id.bsivBottomPadding);
    View bars = row.findViewById(R.id.clSeekBarContainer);
    assertEquals(View.GONE, bars.getVisibility());

    row.findViewById(R.id.clItemContainer).performClick();
    assertEquals(View.VISIBLE, bars.getVisibility());
    assertEquals(1, bottomPadding());

    row.findViewById(R.id.tvXl).performClick();
    assertEquals(4, bottomPadding());

    ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
    row.findViewById(R.id.clItemContainer).performClick();
    assertEquals(View.GONE, bars.getVisibility());
    assertEquals(0, bottomPadding());
  }

  private static int bottomPadding() {
    return settings.Settings.instance.prefs.getInt("keyboard_bottom_padding", -1);
  }
}
