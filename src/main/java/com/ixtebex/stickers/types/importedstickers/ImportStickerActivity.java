package com.ixtebex.stickers.types.importedstickers;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import app.vellabex.testing.ClearOrFinishClickListener;

import bindings.StickerImportBinding;

import com.clusterdev.malayalamkeyboard.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The sticker import screen: its action button imports the stickers the intent hands over, then
 * reads OK and closes the screen. No code opens it: nothing starts an import.
 */
public final class ImportStickerActivity extends i.d_2 {
  public StickerImportBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = StickerImportBinding.inflate(getLayoutInflater());
    setContentView(binding.root);
    binding.actionButton.setOnClickListener(new ClearOrFinishClickListener(this, 1));
  }

  /** Copies each sticker of the intent's clip into the imported stickers folder. */
  public final void startImport() {
    File dir = new File(getFilesDir(), "imported_stickers");
    dir.mkdirs();
    ClipData clip = getIntent().getClipData();
    for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
      Uri uri = clip.getItemAt(i).getUri();
      try (InputStream in = getContentResolver().openInputStream(uri);
          OutputStream out = new FileOutputStream(new File(dir, uri.getLastPathSegment()))) {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
          out.write(buffer, 0, read);
        }
      } catch (IOException e) {
        throw new IllegalStateException("Sticker not imported: " + uri, e);
      }
    }
    binding.actionButton.setText(R.string.ok);
  }
}
