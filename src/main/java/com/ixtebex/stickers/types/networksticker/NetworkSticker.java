package com.ixtebex.stickers.types.networksticker;

/** One sticker found by a search: the address of its image. */
public final class NetworkSticker {
  public final String url;

  public NetworkSticker(String url) {
    this.url = url;
  }
}
