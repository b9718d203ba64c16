package com.ixtebex.shortcuts.cleardata;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.clusterdev.malayalamkeyboard.R;

import app.cleardata.ClearDataCancelListener;
import app.cleardata.ClearDataConfirmListener;
import app.cleardata.ClearDataExitListener;

/**
 * Asks before clearing all of the app's data (learned words, clips, settings). From the settings
 * tab (extra is_from_settings) Cancel goes back there; opened on its own, the same button exits.
 */
public final class ClearDataActivity extends AppCompatActivity {
  /** Request code of the app's system settings page, opened when the system will not clear here. */
  public static final int REQUEST_CODE = 1001;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    boolean fromSettings = getIntent().getBooleanExtra("is_from_settings", false);
    new AlertDialog.Builder(this)
        .setTitle(R.string.settings_clear_data)
        .setMessage(R.string.clear_data_message)
        .setPositiveButton(R.string.clear_data_confirm, new ClearDataConfirmListener(this))
        .setNegativeButton(
            android.R.string.cancel,
            fromSettings ? new ClearDataCancelListener(this) : new ClearDataExitListener(this))
        .setOnCancelListener(dialog -> finish())
        .show();
  }

  /**
   * Clears all of the app's data; the system then stops the app. Where the system refuses, the
   * app's own settings page is opened when openSettings is set, else the screen just closes.
   */
  public final void clearData(boolean openSettings) {
    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    if (activityManager.clearApplicationUserData()) {
      return;
    }
    if (openSettings) {
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
          Uri.fromParts("package", getPackageName(), null));
      startActivityForResult(intent, REQUEST_CODE);
    } else {
      finish();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE) {
      finish();
    }
  }
}
