package sticker

import app.stickers.Sticker

/** The previewed sticker's state: shown, being sent (progress 0-100, -1 unknown), failed to send, or not available. */
sealed class StickerState {
    class Loaded(val sticker: Sticker) : StickerState()
    class Progress(val progress: Int) : StickerState()
    class Failed(val sticker: Sticker) : StickerState()
    class Unavailable(val sticker: Sticker) : StickerState()
}
