package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The vibration and sound screen: its level row opens the level dialog, whose save stores the level. */
@RunWith(RobolectricTestRunner.class)
public class VibrationSoundFragmentTest {

  private static void click(View row) {
    ((View) row.findViewById(R.id.itemSwitch).getParent()).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void vibrationLevelDialogSavesTheChosenLevel() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvVibrationSound).performClick();
    ShadowLooper.idleMainLooper();
    View level = home.findViewById(R.id.sivVibrationLevel);
    // The level row shows only while vibration is on.
    if (((View) level.findViewById(R.id.itemSwitch).getParent()).getVisibility() != View.VISIBLE) {
      click(home.findViewById(R.id.sivVibrate));
    }
    click(level);

    Dialog dialog = ShadowDialog.getLatestDialog();
    // A drag to 40 ms, as the user makes it.
    SeekBar bar = dialog.findViewById(R.id.sbVibrateLevel);
    bar.setProgress(40);
    shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 40, true);
    dialog.findViewById(R.id.btnSave).performClick();
    ShadowLooper.idleMainLooper();

    assertEquals(40, settings.Settings.instance.values.vibrateLevel);
    assertEquals("40 ms", ((TextView) level.findViewById(R.id.tvSubTitle)).getText().toString());
  }
}
