package stickermodel

/** A tab of the sticker screen: its name and stickers; isPoweredBy marks stickers of the outside sticker service. */
data class StickerCategory(val name: String, val stickers: List<StickerItem>, val isPoweredBy: Boolean = false)
