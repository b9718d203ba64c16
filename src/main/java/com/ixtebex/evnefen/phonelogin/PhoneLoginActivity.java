package com.ixtebex.evnefen.phonelogin;

import androidx.appcompat.app.AppCompatActivity;

import features.FeatureFlags;

/** The optional phone-login step of setup; the screen itself comes with its own issue. */
public class PhoneLoginActivity extends AppCompatActivity {
  public static final class Availability {
    /** Shown only when the remote switch force_show_phone_login is on. */
    public static boolean isAvailable() {
      return FeatureFlags.isEnabled("force_show_phone_login");
    }
  }
}
