package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;

import app.settings2.SettingsBaseFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The keyboard height row: its bar, size labels and default button set the keyboard's size. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardHeightAndLayoutFragmentTest {

  @Test
  public void heightBarLabelsAndDefaultSetTheKeyboardSize() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvKeyboardHeightLayout).performClick();
    ShadowLooper.idleMainLooper();
    View row = home.findViewById(R.id.sbivKeyboardSize);
    SeekBar bar = row.findViewById(R.id.itemSeekBar);

    bar.setProgress(4);
    assertEquals(1.2f, settings.Settings.instance.values.keyboardSizeMultiplier, 0.001f);
    View defaultButton = row.findViewById(R.id.tvDefaultButton);
    assertEquals(View.VISIBLE, defaultButton.getVisibility());

    // The size tiers' labels sit over their multipliers' steps: S (0.9), L (1.12) and XL (1.23).
    row.findViewById(R.id.tvS).performClick();
    assertEquals(0.9f, settings.Settings.instance.values.keyboardSizeMultiplier, 0.001f);
    row.findViewById(R.id.tvL).performClick();
    assertEquals(1.1f, settings.Settings.instance.values.keyboardSizeMultiplier, 0.001f);
    row.findViewById(R.id.tvXl).performClick();
    assertEquals(1.2f, settings.Settings.instance.values.keyboardSizeMultiplier, 0.001f);

    defaultButton.performClick();
    assertEquals(1f, settings.Settings.instance.values.keyboardSizeMultiplier, 0.001f);
    assertEquals(View.GONE, defaultButton.getVisibility());
  }

  @Test
  public void changingASettingRowRecordsItsPositionForTheScroll() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvKeyboardHeightLayout).performClick();
    ShadowLooper.idleMainLooper();
    View row = home.findViewById(R.id.bsivBottomPadding);
    SettingsBaseFragment fragment = (SettingsBaseFragment) FragmentManager.findFragment(row);

    CompoundButton toggle = row.findViewById(R.id.itemSwitch);
    toggle.performClick();
    ShadowLooper.idleMainLooper();

    // The bottom-space row is the second row, so its own top is below the size row.
    assertEquals(Integer.valueOf(row.getTop()), fragment.state.getValue());
    assertEquals(true, row.getTop() > 0);
  }
}
