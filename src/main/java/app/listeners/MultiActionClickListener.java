package app.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import b0.w2_2;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.media.senders.MediaSender;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import app.analytics.AnalyticsEvents;
import app.belsaren.ActionLambda;
import dynamicevent.AnalyticsEvent;
import app.media.StatusPreviewView;
import app.search.SearchFieldController;
import app.senders.image.ImageSender;
import app.senders.video.VideoSender;
import app.status.StatusController;
import app.status.items.StatusItem;
import app.util.AccessibilityUtils;

import au.b0_2;

import app.ui2.k2_2;

/**
 * Click listener that runs one of several actions on its target, chosen by kind: closing the
 * clipboard action mode, opening the sticker text editor, sharing the selected status or clearing
 * a search field.
 */
public final class MultiActionClickListener implements View.OnClickListener {
  public final Object target;
  public final int kind;

  public MultiActionClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(final View v) {
    // Kind selects the target type: 0 ClipboardView, 1 CustomStickerPreviewActivity, 2
    // StatusPreviewView, any other SearchFieldController. A mismatched target throws
    // ClassCastException on click.
    switch (kind) {
      case 0:
        {
            ClipboardView clipboard = (ClipboardView) target;
            clipboard.closeActionMode();
            break;
        }
      case 1:
        {
            CustomStickerPreviewActivity context = (CustomStickerPreviewActivity) target;
            AnalyticsEvents.logEvent(AnalyticsEvent.CUSTOM_STICKER_TEXT_CLICK);
            context.openTextEditor(null);
            break;
        }
      case 2:
        {
            final StatusController controller = ((StatusPreviewView) target).controller;
            StatusItem statusItem = controller.selectedItem;
            // With no selected status, the preview is dismissed and nothing is shared.
            if (statusItem == null) {
                controller.dismiss();
            } else {
                // Sharing defaults to any app. Same-app sharing is used only where
                // AccessibilityUtils reports support.
                MediaSender.ShareMode shareMode = MediaSender.ShareMode.SHARE_TO_ANY_APP;
                if (AccessibilityUtils.isSameAppShareSupported()) {
                    shareMode = MediaSender.ShareMode.SHARE_TO_SAME_APP;
                }
                String path = statusItem.getUri().toString();
                MediaSender.Config config = new MediaSender.Config(controller.inputHandler, shareMode, null, new w2_2(1), new ActionLambda(1, controller), new k2_2(1, controller), b0_2.x);
                MediaSender sender;
                // Video items go through VideoSender and all others through ImageSender. Both get
                // the same path and config.
                if (statusItem.isVideo) {
                    sender = new VideoSender(path, config);
                    sender.send();
                } else {
                    sender = new ImageSender(path, config);
                    sender.send();
                }
                // The sender is stored after send() has been called, so the controller holds the
                // most recent sender.
                controller.activeSender = sender;
            }
            break;
         }
        default:
        {
            final SearchFieldController context = (SearchFieldController) target;
            EditText editText = context.editText;
            // Without an EditText, nothing is cleared and onTextCleared is not called. A null
            // Editable still gets the callback.
            if (editText != null) {
                Editable editable = editText.getText();
                if (editable != null) {
                    editable.clear();
                }
                context.onTextCleared();
            }
         }
    }
  }
}
