package com.ixtebex.shortcuts.cleardata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;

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

/** The settings tab's clear data row: it asks first, and Clear clears the app's data. */
@RunWith(RobolectricTestRunner.class)
public class ClearDataActivityTest {

  @Test
  public void clearDataRowAsksAndClears() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvClearData).performClick();
    ShadowLooper.idleMainLooper();

    Intent started = shadowOf(home).getNextStartedActivity();
    assertEquals(ClearDataActivity.class.getName(), started.getComponent().getClassName());
    assertTrue(started.getBooleanExtra("is_from_settings", false));
    Robolectric.buildActivity(ClearDataActivity.class, started).setup();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();

    ActivityManager activityManager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
    assertTrue(shadowOf(activityManager).isApplicationUserDataCleared());
  }
}
