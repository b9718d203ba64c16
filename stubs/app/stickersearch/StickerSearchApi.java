// Stands for the outside sticker search service, which can't be had here: every search finds nothing.
package app.stickersearch;

import com.ixtebex.stickers.types.networksticker.NetworkSticker;

import java.util.ArrayList;
import java.util.List;

public final class StickerSearchApi {
  private StickerSearchApi() {}

  public static List<NetworkSticker> search(String query) {
    return new ArrayList<>();
  }
}
