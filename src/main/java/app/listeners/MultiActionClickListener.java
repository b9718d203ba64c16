/*
 * The kind given to the constructor fixes which type target must be: ClipboardView for 0,
 * CustomStickerPreviewActivity for 1, StatusPreviewView for 2 and SearchFieldController for any
 * other value. A target of the wrong type throws ClassCastException on click. Kind 2 builds a
 * MediaSendTask through its builder and stores it on the status controller. The task's success and
 * failure callbacks then clear it again.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import app.analytics.AnalyticsEvents;
import dynamicevent.AnalyticsEvent;

import app.media.StatusPreviewView;
import app.search.SearchFieldController;
import downloadstatus.StatusController;
import kotlin.Unit;
import model.StatusItem;
import toast.ToastHelper;
import utils.AccessibilityUtils;

/**
 * Click listener that runs one of several actions on its target, chosen by kind: closing the
 * clipboard action mode, opening the sticker text editor, sharing the selected status (the status
 * sheet's share button) or clearing a search field.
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
            StatusItem statusItem = controller.currentStatus;
            // With no current status there is nothing to share, so the dialog is hidden instead.
            if (statusItem == null) {
              controller.hideDialog();
            } else {
              // Sharing defaults to any app and narrows to the same app only when
              // AccessibilityUtils.isSameAppShareSupported() returns true.
              MediaSendTask.ShareOption shareMode = MediaSendTask.ShareOption.SHARE_TO_ANY_APP;
              if (AccessibilityUtils.isSameAppShareSupported()) {
                shareMode = MediaSendTask.ShareOption.SHARE_TO_SAME_APP;
              }
              String path = statusItem.getUri().toString();
              MediaSendTask.Companion.Builder config = MediaSendTask.builder(controller.getKeyboard())
                  .setShareOption(shareMode)
                  .setOnFailureListener(e -> {
                    controller.setMediaSender(null);
                    ToastHelper.show(R.string.whatsapp_status_share_failed);
                    return Unit.INSTANCE;
                  })
                  .setOnSuccessListener(result -> {
                    controller.setMediaSender(null);
                    return Unit.INSTANCE;
                  });
              MediaSendTask sender;
              // The status item's isVideo flag chooses video or image sending for the same URI
              // string.
              if (statusItem.isVideo) {
                sender = config.startVideoSend(path);
              } else {
                sender = config.startImageSend(path);
              }
              // Keeping the running task on the controller lets the callbacks above release it
              // when sending ends.
              controller.setMediaSender(sender);
            }
            break;
        }
        default:
        {
            final SearchFieldController context = (SearchFieldController) target;
            EditText editText = context.editText;
            // If the EditText is missing, both the clear and onTextCleared are skipped. A null
            // Editable skips only the clear, and onTextCleared still runs.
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
