package app.stickers;

/** A sticker the preview shows: its id, the image it loads, and whether the user keeps it as a favourite. */
public interface Sticker {
    String getId();

    String getImageUrl();

    boolean isFavourite();
}
