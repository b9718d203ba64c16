package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The key font size and bottom padding rows of the keyboard height and layout screen. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSizeRowsTest {
  private HomeActivity home;

  @Before
  public void openScreen() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvKeyboardHeightLayout).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void fontSizeBarStepsAndDefaultSetTheKeyFontSize() {
    View row = home.findViewById(R.id.sbivKeyFontSize);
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
    View row = home.findViewById(R.id.bsivBottomPadding);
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
