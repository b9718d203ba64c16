/*
 * The kind passed in as id decides the target's type: ClipboardView for 0,
 * CustomStickerPreviewActivity for 1 and SoundLevelDialog for any other value. A target of a
 * different type throws ClassCastException on click.
 */
package app.listeners;

import android.view.View;
import android.widget.SeekBar;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.settings.ui.SoundLevelDialog;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

/**
 * Click listener that runs one of several actions on its target, chosen by kind: closing the
 * clipboard action mode, hiding the sticker preview panel or saving the chosen sound level.
 */
public final class ViewActionDispatcher implements View.OnClickListener {
  public final Object target;
  public final int kind;

  public ViewActionDispatcher(int id, Object target) {
    this.kind = id;
    this.target = target;
  }

  @Override
  public void onClick(final View v) {
    switch (kind) {
      case 0:
        {
            ClipboardView clipboard = (ClipboardView) target;
            clipboard.closeActionMode();
            break;
        }
      case 1:
        {
            CustomStickerPreviewActivity stickerPreviewActivity = (CustomStickerPreviewActivity) target;
            stickerPreviewActivity.binding.customStickerDismissConfirm.dismissConfirmLayout.setVisibility(View.GONE);
            stickerPreviewActivity.updateIconVisibility(0);
            break;
        }
      default:
        {
            SoundLevelDialog context = (SoundLevelDialog) target;
            // The seek bar's progress is saved as sound_level before the zero check, so a zero is
            // stored briefly and then replaced.
            context.getSettingsViewModel().setSetting("sound_level", ((SeekBar) context.binding.optionsProvider).getProgress());
            // A level of 0 turns sound off and resets sound_level to 50. For example, progress 0
            // ends with sound=false and sound_level=50, while progress 30 stores only
            // sound_level=30.
            if (((SeekBar) context.binding.optionsProvider).getProgress() == 0) {
                context.getSettingsViewModel().setSetting("sound", Boolean.FALSE);
                context.getSettingsViewModel().setSetting("sound_level", 50);
            }
            // The dialog is dismissed after the settings are written, on both paths.
            context.dismiss();
         }
    }
  }
}
