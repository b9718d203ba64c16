package app.stickers;

import android.view.View;

import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;

import bindings.StickerImportBinding;

import runtime.ErrorLogger;

/**
 * Click handler that finishes the sticker import activity only while the binding's close button is
 * VISIBLE. When the button is INVISIBLE or GONE, the screen stays open. A null binding goes to
 * ErrorLogger.throwUninitialized.
 */
public final class StickerImportCloseClickListener implements View.OnClickListener {

  public final ImportStickerActivity activity;

  public StickerImportCloseClickListener(ImportStickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    StickerImportBinding binding = activity.binding;
    if (binding == null) {
      ErrorLogger.throwUninitialized("binding");
      throw null;
    }
    if (binding.closeButton.getVisibility() == View.VISIBLE) {
      activity.finish();
    }
  }
}
