package sticker

import android.view.View
import app.stickers.Sticker

/** What the sticker preview hands each user action to (its owner, the sticker screen). */
interface StickerPreviewCallback : StickerActionCallback {
    fun onClosePreview()
    fun onCancelSending()
    fun onPreviousSticker()
    fun onNextSticker()
    fun onMoreActions()

    /** The more-actions menu is the one onMoreActions shows. */
    override fun showMoreActions(view: View) = onMoreActions()
    fun onSendSticker(sticker: Sticker)
    fun onToggleFavourite(sticker: Sticker)
    fun onStickerInfo()
    fun onDeleteSticker()

    /** Deletes the sticker the preview shows (the delete dialog's confirm). */
    fun deleteSticker(presenter: StickerPreviewPresenter)

    /** Reloads the stickers list after a change. */
    fun refresh()
}
