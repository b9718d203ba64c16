package app.stickers;

/** A sticker list's item: the sticker it shows. */
public final class StickerItem {
    private final Sticker sticker;

    public StickerItem(Sticker sticker) {
        this.sticker = sticker;
    }

    public Sticker getSticker() {
        return sticker;
    }

    /** A long press can select the sticker when it has an id to keep the selection by. */
    public boolean isSelectable() {
        return sticker.getId() != null;
    }
}
