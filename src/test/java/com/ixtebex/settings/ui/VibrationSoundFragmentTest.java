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

/**
 * The vibration and sound screen: its vibration and sound level rows open their level dialogs,
 * whose save stores the level and shows it in the row.
 */
@RunWith(RobolectricTestRunner.class)
public class VibrationSoundFragmentTest {

  private static void click(View row) {
    ((View) row.findViewById(R.id.itemSwitch).getParent()).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void levelDialogsSaveTheChosenLevels() {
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

    View soundLevel = home.findViewById(R.id.sivSoundLevel);
    // The sound level row shows only while key sounds are on.
    if (((View) soundLevel.findViewById(R.id.itemSwitch).getParent()).getVisibility() != View.VISIBLE) {
      click(home.findViewById(R.id.sivSound));
    }
    click(soundLevel);
    Dialog soundDialog = ShadowDialog.getLatestDialog();
    ((SeekBar) soundDialog.findViewById(R.id.sbSoundLevel)).setProgress(70);
    soundDialog.findViewById(R.id.btnSave).performClick();
    ShadowLooper.idleMainLooper();

    assertEquals(70, settings.Settings.instance.values.soundLevel);
    assertEquals("70%", ((TextView) soundLevel.findViewById(R.id.tvSubTitle)).getText().toString());
  }
}
