/*
 * Click listener whose constructor takes kind first. Kind 0 runs the target as a Function0, which
 * is how ClipItemBinder wires extraction chips. Any other value closes the media page of a
 * stickers screen.
 */
package app.listeners;

import android.view.View;

import com.example.android.softkeyboard.stickers.common.StickersScreen;

import kotlin.jvm.functions.Function0;

import app.mediasearch.MediaPageListener;
import media.MediaPageController;

public final class StickerActionClickListener implements View.OnClickListener {
  public final int kind;

  public final Object target;

  public StickerActionClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((Function0) target).invoke();
        break;
      default:
        // The screen's page listener is cast to MediaPageController, so it must be one or the
        // click throws ClassCastException.
        MediaPageListener pageListener = ((StickersScreen) target).mMediaPageListener;
        ((MediaPageController) pageListener).closeMediaPage();
    }
  }
}
