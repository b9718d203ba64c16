package com.ixtebex.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.clusterdev.malayalamkeyboard.R;

/** The About screen: the app's name and version, as its package gives them. */
public class AboutUs extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PackageManager packageManager = getPackageManager();
    String version;
    try {
      version = packageManager.getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    TextView about = new TextView(this);
    about.setText(getString(R.string.about_app_version, getApplicationInfo().loadLabel(packageManager), version));
    setContentView(about);
  }
}
