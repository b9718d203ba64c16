/*
 * Runs one of three click actions chosen by actionId, casting target to the type that action
 * needs. Id 0 calls l0(false, false, false) on a HandwritingSpeedDialog. Id 1 calls c() on the
 * result of the StorageSettingsActivity's c(). Any other id moves a sticker preview back one
 * sticker, logs the step and loads that sticker into the presenter. A target of the wrong type for
 * its id throws ClassCastException.
 */
package app.settings2;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsEvents;

import com.ixtebex.settings.ui.HandwritingSpeedDialog;
import com.ixtebex.storage.StorageSettingsActivity;

import dynamicevent.AnalyticsEvent;

import kotlin.collections.CollectionsKt;

import java.util.List;

import sticker.StickerPreviewCallback;
import sticker.StickerPreviewPresenter;

import stickeritem.StickerItem;

import toast.ToastHelper;

public final class ActionClickListener implements android.view.View.OnClickListener {
  /**
   * Picks the branch in onClick: 0 and 1 are fixed actions, and every other value takes the
   * sticker-back branch.
   */
  public final int actionId;
  public final Object target;

  public ActionClickListener(int actionId, Object target) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (actionId) {
      default: {
        // Sticker preview: step back to the previous sticker, wrapping to the last one
        StickerPreviewCallback callback = ((StickerPreviewPresenter) target).callback;
        List entries = callback.stickers;
        int currentIndex = callback.position;
        int prePosition;
        // Position 3 becomes 2, and position 0 wraps to getLastIndex, so 0 becomes 4 with five
        // stickers; on an empty list getLastIndex gives -1.
        if (currentIndex > 0) {
          prePosition = currentIndex - 1;
        } else {
          prePosition = CollectionsKt.getLastIndex(entries);
        }
        callback.position = prePosition;
        // getOrNull returns null for an index out of range, such as -1 on an empty list, so no
        // analytics event is sent then.
        StickerItem sticker = (StickerItem) CollectionsKt.getOrNull(entries, callback.position);
        if (sticker != null) {
          String category = sticker.getCategory();
          // The reported position is one-based, so index 2 is logged as 3.
          int position = callback.position + 1;
          Bundle bundle = new Bundle();
          bundle.putString("item_category", category);

          AnalyticsEvent STICKER_EVENT = AnalyticsEvent.STICKER_PREVIEW_BACK_BUTTON;
          bundle.putInt("sticker_position", position);
          AnalyticsEvents.sendEvent(STICKER_EVENT, bundle);
        }
        // With a single sticker the position wraps onto itself, so a toast is shown instead of
        // reloading the same sticker, though the event above was already sent.
        if (sticker == null || callback.stickers.size() <= 1) {
          String NO_MORE_STICKERS = "No more stickers in this section";
          ToastHelper.showMessage(NO_MORE_STICKERS);
          return;
        }
        callback.currentSticker = sticker;
        StickerPreviewPresenter presenter = callback.presenter;
        if (presenter != null) {
          presenter.loadSticker(sticker);
        }
        break;
      }

      case 0: {
        HandwritingSpeedDialog dialog = (HandwritingSpeedDialog) target;
        dialog.l0(false, false, false);
        break;
      }

      case 1: {
        StorageSettingsActivity activity = (StorageSettingsActivity) target;
        int state = StorageSettingsActivity.DEFAULT_STATE;
        activity.c().c();
        break;
      }
    }
  }
}
