/*
 * Groups three unrelated helpers: a lookup from a home-screen input layout item to its preview
 * drawable, a close callback that passes a fixed retry message to vb0.a, and a one-line
 * SharedPreferences string writer.
 */
package app.billing.ui;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.home2.HomePageViewModel.InputLayoutItem;
import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;
import kotlin.NoWhenBranchMatchedException;

public final class LayoutPreviewHelper implements common.CloseListener {
  /**
   * Maps a layout item to its preview drawable. Unknown layouts and item types throw
   * NoWhenBranchMatchedException.
   */
  public static int getLayoutPreviewResId(InputLayoutItem layoutItem) {
    if (layoutItem instanceof InputLayoutItem.ActualInputLayout) {
      switch (((InputLayoutItem.ActualInputLayout) layoutItem).layout) {
        case TRANSLITERATION:
          return R.drawable.home_layout_preview_transliteration;
        case ENGLISH:
          return R.drawable.home_layout_preview_english;
        case NATIVE_LAYOUT:
          return R.drawable.home_layout_preview_native_layout;
        case NATIVE_LAYOUT_ALT_1:
          return R.drawable.home_layout_preview_native_layout_alt_1;
        case HANDWRITING:
          return R.drawable.home_layout_preview_handwriting;
        default:
          // Reached for any layout enum value not listed in the cases above.
          throw new NoWhenBranchMatchedException();
      }
    } else if (layoutItem.equals(InputLayoutItem.VoiceTypingItem.INSTANCE)) {
      return R.drawable.home_layout_preview_voice;
    }

    throw new NoWhenBranchMatchedException();
  }

  @Override
  public void onClose() {
    vb0.a("Unable to process your request. Try again", Toast.LENGTH_SHORT);
  }

  public static void putStringPreference(SharedPreferences preferences, String key, String value) {
    // apply() updates the in-memory preferences at once and writes to disk in the background, so
    // no success or error reaches the caller.
    preferences.edit().putString(key, value).apply();
  }
}
