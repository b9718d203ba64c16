package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;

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

/** The sound volume row opens the sound level dialog, whose save stores the level. */
@RunWith(RobolectricTestRunner.class)
public class SoundLevelDialogTest {
  @Test
  public void soundLevelDialogSavesTheChosenLevel() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvVibrationSound).performClick();
    ShadowLooper.idleMainLooper();
    View sound = home.findViewById(R.id.sivSound);
    View level = home.findViewById(R.id.sivSoundLevel);
    if (((View) level.findViewById(R.id.itemSwitch).getParent()).getVisibility() != View.VISIBLE) {
      ((View) sound.findViewById(R.id.itemSwitch).getParent()).performClick();
    }
    ((View) level.findViewById(R.id.itemSwitch).getParent()).performClick();
    ShadowLooper.idleMainLooper();

    Dialog dialog = ShadowDialog.getLatestDialog();
    ((SeekBar) dialog.findViewById(R.id.sbSoundLevel)).setProgress(70);
    dialog.findViewById(R.id.btnSave).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(70, settings.Settings.instance.values.soundLevel);
    assertEquals("70%", ((TextView) level.findViewById(R.id.tvSubTitle)).getText().toString());
  }
}
