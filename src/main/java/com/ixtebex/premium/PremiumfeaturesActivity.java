package com.ixtebex.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.premium.WhatsAppInviteObserver;
import app.ui.PremiumFeaturesBinding;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

/**
 * The premium screen, opened from the settings tab's premium row, the home menu and the setup
 * wizard's "activity" launch extra: rate and share the app, and the WhatsApp invite state.
 */
public class PremiumfeaturesActivity extends AppCompatActivity {
  /** Read by the screen's listeners so that this class is initialised before they act. */
  public static int initMarker;

  public PremiumFeaturesBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = PremiumFeaturesBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.rate.setOnClickListener(this::rate);
    binding.share.setOnClickListener(this::share);
  }

  @Override
  protected void onResume() {
    super.onResume();
    new WhatsAppInviteObserver(this)
        .onResult(AppSettings.INSTANCE.isFlagSet("is_rewarded_whatsapp_invited"));
  }

  /** Opens the app's page in the store. */
  public void rate(View view) {
    Intent intent =
        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
    if (intent.resolveActivity(getPackageManager()) != null) {
      startActivity(intent);
    }
  }

  /** Shares the app's store link through the chooser. */
  public void share(View view) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(
        Intent.EXTRA_TEXT,
        getString(
            R.string.premium_share_text,
            "https://play.google.com/store/apps/details?id=" + getPackageName()));
    startActivity(Intent.createChooser(intent, getString(R.string.premium_share)));
  }
}
