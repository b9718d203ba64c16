package stickeritem;

import app.stickers.Sticker;

/** A sticker of a category, as the sticker preview shows and sends it: its image, its category and whether it moves. */
public final class StickerItem implements Sticker {
    public final String url;
    public final String category;
    public final boolean isAnimated;

    public StickerItem(String url, String category, boolean isAnimated) {
        this.url = url;
        this.category = category;
        this.isAnimated = isAnimated;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public String getId() {
        return url;
    }

    @Override
    public String getImageUrl() {
        return url;
    }

    @Override
    public boolean isFavourite() {
        return false;
    }
}
