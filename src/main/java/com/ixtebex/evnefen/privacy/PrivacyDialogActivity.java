package com.ixtebex.evnefen.privacy;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

/**
 * The privacy consent step: agreeing stores new_consent=yes and answers result 4, which makes the
 * setup wizard go on to the enable step; declining stores "no".
 */
public class PrivacyDialogActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new AlertDialog.Builder(this)
        .setTitle(R.string.evnefen_privacy_policy_title)
        .setMessage(R.string.evnefen_privacy_message)
        .setPositiveButton(R.string.evnefen_privacy_agree, (d, w) -> answer("yes", 4))
        .setNegativeButton(R.string.evnefen_privacy_decline, (d, w) -> answer("no", RESULT_CANCELED))
        .setOnCancelListener(d -> finish())
        .show();
  }

  private void answer(String consent, int result) {
    AppSettings.instance.settingsPrefs.edit().putString("new_consent", consent).apply();
    setResult(result);
    finish();
  }
}
