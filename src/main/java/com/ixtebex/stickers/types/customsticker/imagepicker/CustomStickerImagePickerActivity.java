package com.ixtebex.stickers.types.customsticker.imagepicker;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import ij.CustomStickerModel;

/**
 * Picks the picture a custom image sticker starts from and opens the sticker's preview with it;
 * backing out of the pick closes the screen.
 */
public final class CustomStickerImagePickerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                Intent intent = new Intent(this, CustomStickerPreviewActivity.class);
                intent.putExtra("custom_sticker_model", new CustomStickerModel(uri.toString()));
                startActivity(intent);
            }
            finish();
        });
        if (savedInstanceState == null) {
            picker.launch("image/*");
        }
    }
}
