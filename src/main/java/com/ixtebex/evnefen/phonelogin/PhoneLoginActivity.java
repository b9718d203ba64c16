package com.ixtebex.evnefen.phonelogin;

import androidx.appcompat.app.AppCompatActivity;

import config.RemoteConfig;

/** The optional phone-login step of setup; the screen itself comes with its own issue. */
public class PhoneLoginActivity extends AppCompatActivity {
  public static final class Availability {
    /** Shown only when the remote switch force_show_phone_login is on. */
    public static boolean isAvailable() {
      return RemoteConfig.getBoolean("force_show_phone_login");
    }
  }
}
