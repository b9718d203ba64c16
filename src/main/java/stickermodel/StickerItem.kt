package stickermodel

/** A sticker to send: where its image is, and whether it is animated. */
data class StickerItem(val url: String, val isAnimated: Boolean)
