package com.ixtebex.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import actions.DelegatingClickListener;
import actions.DelegatingFunction;

import app.premium.ActionClickListener;
import app.premium.ShareClickListener;

import app.premium.WhatsAppInviteObserver;
import app.ui.PremiumFeaturesBinding;

import base.BaseCompatActivity;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

/**
 * The premium screen, opened from the settings tab's premium row, the home menu and the setup
 * wizard's "activity" launch extra: buy premium (DelegatingClickListener kind 1), rate and share the
 * app (ActionClickListener and ShareClickListener kind 0), the WhatsApp invite state, and its menu (DelegatingFunction kind 1: the FAQ, remove premium).
 */
public class PremiumfeaturesActivity extends BaseCompatActivity {
  /** Read by the screen's listeners so that this class is initialised before they act. */
  public static int initMarker;
  public static int INIT_MARKER;

  public PremiumFeaturesBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = PremiumFeaturesBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.buy.setOnClickListener(new DelegatingClickListener(1, this));
    binding.rate.setOnClickListener(new ActionClickListener(0, this));
    binding.share.setOnClickListener(new ShareClickListener(this, 0));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.premium_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return (Boolean) new DelegatingFunction(1, this).invoke(item);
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
