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

/** The gestures screen: its handwriting speed row opens the speed dialog, whose save stores the speed. */
@RunWith(RobolectricTestRunner.class)
public class GesturesFragmentTest {

  private static void click(View row) {
    ((View) row.findViewById(R.id.itemSwitch).getParent()).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void handwritingSpeedDialogSavesTheChosenSpeed() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvGestures).performClick();
    ShadowLooper.idleMainLooper();
    click(home.findViewById(R.id.sivHandwritingSpeed));

    Dialog dialog = ShadowDialog.getLatestDialog();
    SeekBar bar = dialog.findViewById(R.id.sbLevel);
    TextView label = dialog.findViewById(R.id.tvSubtitle);
    assertEquals(home.getString(R.string.handwriting_speed_normal), label.getText().toString());
    // Default puts back the normal speed, without saving.
    bar.setProgress(0);
    dialog.findViewById(R.id.tvDefault).performClick();
    assertEquals(1, bar.getProgress());
    // A drag to the fast end, as the user makes it.
    bar.setProgress(2);
    shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2, true);
    assertEquals(home.getString(R.string.handwriting_speed_fast), label.getText().toString());
    dialog.findViewById(R.id.btnSave).performClick();
    ShadowLooper.idleMainLooper();

    assertEquals(2, settings.Settings.instance.prefs.getInt("handwriting_speed", -1));
  }
}
