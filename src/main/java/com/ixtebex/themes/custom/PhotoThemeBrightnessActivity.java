package com.ixtebex.themes.custom;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.premium.ShareClickListener;

import base.BaseCompatActivity;

import com.ixtebex.themes.ThemeStorage;

import databinding.ThemeBrightnessBinding;

import java.io.File;

/**
 * Sets the brightness of a photo theme's picture (the "theme_id" extra): the bar goes from dark
 * (0) through the picture as it is (100) to bright (200); apply (ShareClickListener kind 1) writes
 * the picture with that brightness (ApplyBrightnessCoroutine) and closes the screen.
 */
public final class PhotoThemeBrightnessActivity extends BaseCompatActivity {
    public ThemeBrightnessBinding binding;
    public Dialog progressDialog;
    public File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeBrightnessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imageFile = ThemeStorage.getCustomThemeImage(this, getIntent().getStringExtra("theme_id"));
        binding.preview.setImageBitmap(BitmapFactory.decodeFile(imageFile.getPath()));
        progressDialog = new Dialog(this);
        progressDialog.setContentView(new ProgressBar(this));
        progressDialog.setCancelable(false);
        binding.applyButton.setOnClickListener(new ShareClickListener(this, 1));
    }

    /** The picture is written: the progress closes and so does the screen, with RESULT_OK. */
    public void onBrightnessApplied() {
        progressDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }
}
