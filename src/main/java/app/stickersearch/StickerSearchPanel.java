package app.stickersearch;

import app.mediasearch.MediaResultsPanel;

import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.stickers.types.networksticker.NetworkSticker;

import java.util.List;

/** Sticker search panel: the stickers the outside service finds, and what a tap or "show more" does. */
public final class StickerSearchPanel extends MediaResultsPanel<NetworkSticker> {
  public StickerSearchPanel(DeshSoftKeyboard host) {
    super(host);
  }

  @Override
  protected final List<NetworkSticker> find(String query) {
    return StickerSearchApi.search(query);
  }

  /** Leaves the search for the sticker screen, as the search bar's media button does. */
  public final void onShowMoreClick() {
    searchHost.performHapticOnRoot();
    searchHost.onCodeInput(-203, -1, -1, 0);
  }

  /** Sends the tapped sticker's image to the editor. */
  public final boolean onClickContent(NetworkSticker item, int position) {
    this.sender = MediaSendTask.builder(searchHost).startImageSend(item.url);
    return true;
  }
}
