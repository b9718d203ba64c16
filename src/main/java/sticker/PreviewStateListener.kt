package sticker

/** Told each state the previewed sticker goes through. */
interface PreviewStateListener {
    fun onStateChanged(state: StickerState)
}
