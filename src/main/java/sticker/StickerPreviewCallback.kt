package sticker

import app.stickers.Sticker

/** What the sticker preview hands each user action to (its owner, the sticker screen). */
interface StickerPreviewCallback {
    fun onClosePreview()
    fun onCancelSending()
    fun onPreviousSticker()
    fun onNextSticker()
    fun onMoreActions()
    fun onSendSticker(sticker: Sticker)
    fun onToggleFavourite(sticker: Sticker)
    fun onStickerInfo()
    fun onDeleteSticker()

    /** Deletes the sticker the preview shows (the delete dialog's confirm). */
    fun deleteSticker(presenter: StickerPreviewPresenter)

    /** Reloads the stickers list after a change. */
    fun refresh()
}
