package app.stickersearch;

import app.mediasearch.SearchResultsAdapter;

import com.ixtebex.stickers.types.networksticker.NetworkSticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The stickers a search found, with a "show more" item after them. */
public final class StickerResultsAdapter extends SearchResultsAdapter<NetworkSticker> {
  public StickerResultsAdapter(Function0<Unit> onShowMore, Function2<NetworkSticker, Integer, Boolean> onClickContent) {
    super(onShowMore, onClickContent);
  }

  @Override
  protected String imageUrl(NetworkSticker item) {
    return item.url;
  }
}
