/*
 * Click listener with two actions keyed by actionId. Id 0 resets the handwriting speed dialog's
 * view: the seek bar goes to the DEFAULT speed's id and the label to its title, with nothing
 * saved. Any other id moves a sticker preview forward one sticker, wrapping to the first. It logs
 * the step with a one-based position and then loads the new sticker or shows a toast.
 */
package app.settings2;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsEvents;

import app.ui.InkRecognizerFactory;

import com.ixtebex.handwriting.HandwritingCanvas;
import com.ixtebex.settings.ui.HandwritingSpeedDialog;

import dynamicevent.AnalyticsEvent;

import kotlin.collections.CollectionsKt;

import sticker.StickerPreviewCallback;
import sticker.StickerPreviewPresenter;

import stickeritem.StickerItem;

import toast.ToastHelper;

public final class ResetOrNextClickListener implements View.OnClickListener {
  public final int actionId;
  public final Object target;

  public ResetOrNextClickListener(int actionId, Object target) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (actionId) {
      case 0:
        // Handwriting speed dialog reset
        HandwritingSpeedDialog dialog0 = (HandwritingSpeedDialog) target;

        var binding = dialog0.binding;
        binding.getClass();

        android.widget.ProgressBar rm0 = (android.widget.SeekBar) binding.modelProvider;
        HandwritingCanvas.HandwritingSpeed defaultSpeed = HandwritingCanvas.HandwritingSpeed.DEFAULT;
        // The speed's id is used directly as the seek bar progress, so it must lie within the
        // bar's range.
        rm0.setProgress(defaultSpeed.getId());

        InkRecognizerFactory binding1 = dialog0.binding;
        binding1.getClass();

        // Only the on-screen views are reset here; the setting itself changes only when the
        // dialog's save click writes it.
        android.widget.TextView tv0 = (android.widget.TextView) binding1.settingsProvider;
        var speedTitle = defaultSpeed.getTitle();
        tv0.setText(speedTitle);
        break;

      default:
        // Sticker preview next click
        StickerPreviewPresenter presenter0 = (StickerPreviewPresenter) target;

        StickerPreviewCallback callback0 = presenter0.callback;
        java.util.List stickerSections0 = callback0.stickers;
        int currentIndex0 = callback0.position;
        // getLastIndex is size minus one, so -1 for an empty list.
        int lastIndex0 = CollectionsKt.getLastIndex(stickerSections0);
        int nextIndex0;
        // When the current position is at or beyond the last index, it wraps to 0.
        // Otherwise it advances by one.
        if (currentIndex0 >= lastIndex0) {
          nextIndex0 = 0;
        } else {
          nextIndex0 = currentIndex0 + 1;
        }
        // With four stickers lastIndex is 3, so position 3 goes to 0 and 1 goes to 2; on an empty
        // list 0 >= -1 gives 0, and getOrNull then returns null.
        callback0.position = nextIndex0;

        StickerItem item0 = (StickerItem) CollectionsKt.getOrNull(stickerSections0, callback0.position);
        if (item0 != null) {
          StickerItem sticker0 = item0;
          // The logged position is one-based, so index 0 is sent as 1.
          int position0 = callback0.position + 1;
          String title0 = sticker0.getCategory();

          Bundle bundle0 = new Bundle();
          bundle0.putString("item_category", title0);

          AnalyticsEvent eventType0 = AnalyticsEvent.STICKER_PREVIEW_NEXT_BUTTON;
          bundle0.putInt("sticker_position", position0);
          AnalyticsEvents.sendEvent(eventType0, bundle0);

          item0 = sticker0;
        } else {
          item0 = null;
        }

        boolean showToast0;
        if (item0 != null) {
          java.util.List<?> sections0 = callback0.stickers;
          int sectionsSize0 = sections0.size();
          // A single sticker wraps onto itself, so the toast shows even though the analytics event
          // was sent.
          if (sectionsSize0 > 1) {
            callback0.currentSticker = item0;

            StickerPreviewPresenter presenter0Ref = callback0.presenter;
            if (presenter0Ref != null) {
              presenter0Ref.loadSticker(item0);
            }
            showToast0 = false;
          } else {
            showToast0 = true;
          }
        } else {
          showToast0 = true;
        }

        if (showToast0) {
          ToastHelper.showMessage("No more stickers in this section");
        }
        break;
    }
  }
}
