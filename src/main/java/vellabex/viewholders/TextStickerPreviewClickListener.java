/*
 * Type 0 forwards a promoted tile's model to a card tile holder's callback. Any other type sends
 * the previewed text sticker. The send path requires the canvas bitmap and acts only when the
 * controller's content is text content. Blank text shows a message and nothing is sent. Otherwise
 * it logs the send, saves the bitmap to a file and sends that file along with a number parsed from
 * the file name.
 */
package vellabex.viewholders;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.collections.CollectionsKt;

import app.analytics.AnalyticsEvents;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.vellabex.VellaBexView2.PromotedTileItem;
import com.ixtebex.stickers.types.textsticker.TextStickerCanvas;
import com.ixtebex.stickers.types.textsticker.TextStickerController;

import dynamicevent.AnalyticsEvent;

import java.io.File;

import toast.ToastHelper;

import app.keyboard.events.RawAnalytics;

import checks.ErrorLogger;

import app.stickerfiles.StickerFile;
import app.stickerfiles.StickerFileSaver;

import wu.ViewUtils;

public final class TextStickerPreviewClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;
  public final Object data;

  public TextStickerPreviewClickListener(Object target, int type, Object data) {
    this.type = type;
    this.target = target;
    this.data = data;
  }

  @Override
  public final void onClick(View v2) {
    switch (type) {
      case 0:
        {
          CardTileViewHolder holder = (CardTileViewHolder) target;
          PromotedTileItem tile = (PromotedTileItem) data;
          holder.onTileClick.invoke(tile.model);
          return;
        }
      default:
        {
          TextStickerController targetControllerRef = (TextStickerController) target;
          Bitmap bitmap = ((TextStickerCanvas) data).bitmap;
          // A bitmap that was never set is reported as an uninitialized property and the branch
          // ends by throwing, so nothing is logged, saved or sent.
          if (bitmap == null) {
            ErrorLogger.throwUninitializedProperty("bitmap");
            throw null;
          }
          TextStickerController.TextStickerContent textStickerContent = targetControllerRef.content;
          TextStickerController.TextStickerContent.TextStickerTextContent textContent =
              textStickerContent instanceof TextStickerController.TextStickerContent.TextStickerTextContent
                  ? (TextStickerController.TextStickerContent.TextStickerTextContent) textStickerContent
                  : null;
          // Any other kind of content makes the click do nothing.
          if (textContent != null) {
            String text = textContent.text;
            // Blank text only shows a toast; no analytics are logged and no file is written.
            if (ViewUtils.isBlank(text)) {
              ToastHelper.show(R.string.text_sticker_text_empty);
            } else {
              AnalyticsEvents.logItemEvent(AnalyticsEvent.TEXT_STICKER_PREVIEW_CLICKED, null, text);
              RawAnalytics.logEvent(AnalyticsEvent.STICKER_SENT_TEXT);
              // Saving comes after both analytics calls, so those events are logged even if saving
              // then fails.
              File file = StickerFileSaver.save(targetControllerRef.context, bitmap);
              String name = file.getName();
              name.getClass();
              // The first piece of the file name, split on dots, must be a number. For example, a
              // name of 1234.png yields 1234, while a non-numeric first piece throws
              // NumberFormatException before anything is sent.
              long parseLong = Long.parseLong(CollectionsKt.first(ViewUtils.split(name, new String[]{"."}, 0, 6)));
              targetControllerRef.send(new StickerFile(file, false, parseLong, false));
            }
          }
          return;
        }
    }
  }
}
