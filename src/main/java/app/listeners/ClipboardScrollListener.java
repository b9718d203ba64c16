package app.listeners;

import android.view.View;

import app.ui.ClipboardViewBinding;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

/** Translates the clipboard header along with the scroll while the header fits in the list. */
public final class ClipboardScrollListener implements View.OnScrollChangeListener {
  public final ClipboardView clipboardView;

  public ClipboardScrollListener(ClipboardView clipboardView) {
    this.clipboardView = clipboardView;
  }

  /**
   * Only scrollY is used. Horizontal and old offsets are ignored, and the translation is set again
   * on every call.
   */
  @Override
  public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    ClipboardViewBinding binding = clipboardView.binding;
    View header = binding.header.root;

    // A header taller than the list is not translated.
    float newTranslate;
    if (header.getHeight() > binding.clipList.getHeight()) {
      newTranslate = 0;
    } else {
      // The header moves by the full vertical offset. For example, scrollY 120 gives translationY
      // 120.
      newTranslate = scrollY;
    }
    header.setTranslationY(newTranslate);
  }
}
