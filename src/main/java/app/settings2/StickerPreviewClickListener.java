/*
 * Click listener with two actions chosen by selector. Selector 0 passes the data view to b() on
 * target. Any other selector sends the sticker held in data from a preview. It calls prepareSend,
 * cancels any send still held on the callback and builds an analytics map. It then creates an
 * inline sender with error, progress and completion callbacks, starts it and stores it on the
 * callback.
 */
package app.settings2;

import android.view.View;

import com.ixtebex.media.senders.MediaSender;
import com.ixtebex.settings.ui.LayoutPickerMenuSelectionSwitchView;

import app.events.IxteBexService;

import callbacks.IndexedCallback;

import sticker.SendCompleteCallback;
import sticker.SendProgressCallback;
import sticker.StickerPreviewCallback;
import sticker.StickerPreviewPresenter;

import stickeritem.StickerItem;

public final class StickerPreviewClickListener implements android.view.View.OnClickListener {
  public final Object data;
  /**
   * Picks the branch in onClick: 0 for the picker view, any other value for a sticker send.
   */
  public final int selector;
  public final Object target;

  public StickerPreviewClickListener(Object target_, int selector_, Object data_) {
    selector = selector_;
    target = target_;
    data = data_;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      default:
        StickerPreviewPresenter presenter = (StickerPreviewPresenter) target;
        StickerItem stickerItem = (StickerItem) data;
        presenter.prepareSend();
        StickerPreviewCallback callback = presenter.callback;

        // These getClass() calls only make a null callback or sticker throw NullPointerException
        // before any send starts.
        callback.getClass();
        stickerItem.getClass();

        MediaSender d2 = callback.sender;
        // Cancelling the held sender first leaves at most one send active per callback.
        if (d2 != null) {
          d2.cancel();
        }

        java.util.HashMap map = new java.util.HashMap();

        java.lang.Boolean customSticker = false;
        map.put("custom_sticker_from_preview", customSticker);

        java.lang.Boolean fromTabs = true;
        map.put("is_sticker_from_tabs", fromTabs);

        var endpoint = callback.source.analyticsInfo;
        // A null analyticsInfo puts a null endpoint into the map, which HashMap accepts.
        map.put("analytics_endpoint", endpoint != null ? endpoint.getEndpoint() : null);

        // sticker_pos is the raw zero-based position, unlike the one-based position logged by the
        // back and next buttons.
        int pos = callback.position;
        map.put("sticker_pos", pos);

        IxteBexService service = callback.service;
        MediaSender.SendMode sendType = MediaSender.SendMode.INLINE;

        var sendCallback = new SendCompleteCallback(stickerItem, presenter, callback);

        var errorCallback = new IndexedCallback(1, presenter);

        var progressCallback = new SendProgressCallback(stickerItem, presenter, callback);

        var target_0 = stickerItem.createSender(new MediaSender.Params(
                service,
                sendType,
                null,
                errorCallback,
                progressCallback,
                sendCallback,
                map));
        target_0.send();

        // Storing the new sender lets the next click cancel it before starting another.
        callback.sender = target_0;
        break;

      case 0:
        nu.l_2 handler = (nu.l_2) target;
        LayoutPickerMenuSelectionSwitchView view_ = (LayoutPickerMenuSelectionSwitchView) data;

        int unused = LayoutPickerMenuSelectionSwitchView.DEFAULT_FLAGS;
        handler.b(view_);
        break;
    }
  }
}
