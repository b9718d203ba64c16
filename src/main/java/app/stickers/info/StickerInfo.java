package app.stickers.info;

import app.stickers.Sticker;

/** A sticker that has an info page (its pack and author), which the preview's info button opens. */
public interface StickerInfo extends Sticker {
}
