/*
 * Click handler whose type field picks the action. Type 0 opens the EasyConfig screen from the
 * sticker import activity and then finishes that activity, so pressing back does not return to the
 * import screen. Any other type runs perform on the given PromptButtonAction. The target's runtime
 * type must match its type value, or the cast fails.
 */
package app.stickers;

import android.content.Intent;
import android.view.View;

import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;
import com.example.android.softkeyboard.easyconfig.EasyConfig;

import ratingprompt.PromptButtonAction;

public final class StickerImportClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;

  public StickerImportClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0:
        ImportStickerActivity activity = (ImportStickerActivity) target;
        activity.startActivity(new Intent(activity, EasyConfig.class));
        activity.finish();
        break;
      default:
        PromptButtonAction action = (PromptButtonAction) target;
        action.perform();
        break;
    }
  }
}
