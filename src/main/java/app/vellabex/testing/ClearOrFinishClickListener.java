/*
 * Handles clicks for two different screens, chosen by kind, and casts the target to match. Kind 0
 * clears the user-dictionary testing field. Any other kind finishes the sticker import screen when
 * its button reads OK, and otherwise starts the import.
 */
package app.vellabex.testing;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.vellabex.testing.UserDictViewerActivity;
import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClearOrFinishClickListener implements View.OnClickListener {
  public final int kind;
  public final i.d_2 target;

  public ClearOrFinishClickListener(i.d_2 target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        {
          UserDictViewerActivity activity = (UserDictViewerActivity) target;
          activity.binding.testingField.setText(null);
          break;
        }
      default:
        {
          ImportStickerActivity activity = (ImportStickerActivity) target;
          // The button's text decides the step, so the same button first starts the import and
          // then, once it shows OK, closes the screen.
          if (Intrinsics.areEqual(activity.binding.actionButton.getText(), activity.getString(R.string.ok))) {
            activity.finish();
          } else {
            activity.startImport();
          }
          break;
        }
    }
  }
}
