// Stands for the outside sticker search service, which can't be had here: it asks the same local
// replacement as the GIF search (see GifSearchApi) for the stickers a query finds.
package app.stickersearch;

import app.gifsearch.GifSearchApi;

import com.ixtebex.stickers.types.networksticker.NetworkSticker;

import java.util.ArrayList;
import java.util.List;

public final class StickerSearchApi {
  private StickerSearchApi() {}

  public static List<NetworkSticker> search(String query) {
    List<NetworkSticker> found = new ArrayList<>();
    for (String url : GifSearchApi.imageUrls("sticker", query)) {
      found.add(new NetworkSticker(url));
    }
    return found;
  }
}
