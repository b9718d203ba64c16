package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings tab's typing screen: its switch rows read and write the keyboard's settings. */
@RunWith(RobolectricTestRunner.class)
public class TypingFragmentTest {

  private HomeActivity openTyping() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvTyping).performClick();
    ShadowLooper.idleMainLooper();
    return home;
  }

  @Test
  public void typingRowOpensTheScreenWhoseSwitchSavesTheSetting() {
    HomeActivity home = openTyping();
    assertEquals(home.getString(R.string.settings_typing), home.getTitle().toString());

    SettingsSwitchItemView autoCap = home.findViewById(R.id.sivAutoCap);
    Switch toggle = autoCap.findViewById(R.id.itemSwitch);
    boolean before = toggle.isChecked();
    ((View) toggle.getParent()).performClick();
    assertEquals(!before, toggle.isChecked());
    assertEquals(!before, settings.Settings.instance.prefs.getBoolean("auto_cap", before));
  }

  @Test
  public void aDoubleTapOnASwitchRowTogglesItOnce() {
    HomeActivity home = openTyping();
    Switch toggle = home.findViewById(R.id.sivAutoCap).findViewById(R.id.itemSwitch);
    boolean before = toggle.isChecked();
    View content = (View) toggle.getParent();
    content.performClick();
    content.performClick();
    assertEquals(!before, toggle.isChecked());
    assertEquals(!before, settings.Settings.instance.prefs.getBoolean("auto_cap", before));
  }

  @Test
  public void longPressDelayDialogSavesTheStepPicked() {
    HomeActivity home = openTyping();
    SettingsSwitchItemView row = home.findViewById(R.id.sivLongPressDelay);
    ((View) row.findViewById(R.id.itemSwitch).getParent()).performClick();
    ShadowLooper.idleMainLooper();

    Dialog dialog = ShadowDialog.getLatestDialog();
    // Steps of 50 ms above 100 ms: step 6 is 400 ms.
    ((SeekBar) dialog.findViewById(R.id.sbLongPressDuration)).setProgress(6);
    dialog.findViewById(R.id.btnSave).performClick();
    ShadowLooper.idleMainLooper();

    assertEquals(400, settings.Settings.instance.values.longPressTimeout);
    assertEquals("400 ms", ((TextView) row.findViewById(R.id.tvSubTitle)).getText().toString());
  }

  @Test
  public void turningPredictionOffAsksFirst() {
    HomeActivity home = openTyping();
    Switch toggle = home.findViewById(R.id.sivAutocomplete).findViewById(R.id.itemSwitch);
    View content = (View) toggle.getParent();
    if (!toggle.isChecked()) content.performClick();

    content.performClick();
    AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
    ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(true, toggle.isChecked());

    content.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(false, toggle.isChecked());
    assertEquals(false, settings.Settings.instance.prefs.getBoolean("smart_prediction", true));
  }

  @Test
  public void personalDictionaryRowOpensTheWordList() {
    HomeActivity home = openTyping();
    View row = home.findViewById(R.id.sivPersonalDictionary);
    ((View) row.findViewById(R.id.itemSwitch).getParent()).performClick();
    Intent started = shadowOf(home).getNextStartedActivity();
    assertEquals("com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordListActivity",
        started.getComponent().getClassName());
  }

  @Test
  public void layoutsRowGoesBackToTheLayoutsTab() {
    HomeActivity home = openTyping();
    View row = home.findViewById(R.id.sivLayouts);
    ((View) row.findViewById(R.id.itemSwitch).getParent()).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(0, home.binding.viewPager.getCurrentItem());
  }
}
