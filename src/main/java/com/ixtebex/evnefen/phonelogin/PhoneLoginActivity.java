package com.ixtebex.evnefen.phonelogin;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.login.phone.PhoneLoginEditorActionListener;
import app.login.phone.PhoneLoginSkipClickListener;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

import config.RemoteConfig;

/**
 * The optional phone-login step of setup: the number's editor action submits it, Skip closes the
 * screen. No sign-in service is reached here; the number is kept in the app's preferences.
 */
public class PhoneLoginActivity extends AppCompatActivity {
  public static final class Availability {
    /** Shown only when the remote switch force_show_phone_login is on. */
    public static boolean isAvailable() {
      return RemoteConfig.getBoolean("force_show_phone_login");
    }
  }

  private EditText phoneNumber;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_phone_login);
    phoneNumber = findViewById(R.id.etPhoneNumber);
    phoneNumber.setOnEditorActionListener(new PhoneLoginEditorActionListener(this));
    findViewById(R.id.btnSkip).setOnClickListener(new PhoneLoginSkipClickListener(this));
  }

  /** Keeps the typed number and closes the screen with RESULT_OK; an empty field asks for it. */
  public void submitPhoneNumber() {
    String number = phoneNumber.getText().toString().trim();
    if (number.isEmpty()) {
      phoneNumber.setError(getString(R.string.phone_login_number_needed));
      return;
    }
    AppSettings.instance.prefs.edit().putString("phone_number", number).apply();
    AppSettings.instance.setPhoneLoginStatus(1);
    setResult(RESULT_OK);
    finish();
  }
}
