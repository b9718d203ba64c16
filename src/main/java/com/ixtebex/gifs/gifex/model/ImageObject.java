package com.ixtebex.gifs.gifex.model;

/** One GIF found by a search: the address of its file. */
public final class ImageObject {
  public final String url;

  public ImageObject(String url) {
    this.url = url;
  }
}
