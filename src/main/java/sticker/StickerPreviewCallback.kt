package sticker

import android.view.View
import android.view.ViewGroup
import app.favourites.FavouriteStickers
import app.favourites.keys.StickerKeys
import app.settings2.ActionClickListener
import app.settings2.ResetOrNextClickListener
import app.stickers.Sticker
import com.ixtebex.keyboard.DeshSoftKeyboard
import com.ixtebex.media.senders.MediaSendTask
import stickeritem.StickerItem

/**
 * The sticker preview's owner: the stickers it steps through (those of the category it was opened
 * from), the one shown and its position, the presenter showing it over the keys and the running send.
 */
class StickerPreviewCallback(
    @JvmField val service: DeshSoftKeyboard,
    @JvmField val stickers: List<StickerItem>,
    @JvmField var position: Int,
) : StickerActionCallback {
    @JvmField
    var currentSticker: StickerItem? = stickers.getOrNull(position)

    @JvmField
    var presenter: StickerPreviewPresenter? = null

    @JvmField
    var sender: MediaSendTask? = null

    /** Shows the preview of the current sticker over the input view. */
    fun show() {
        val shown = StickerPreviewPresenter(service, this)
        presenter = shown
        service.mKeyboardSwitcher.inputViewHolder.root.addView(shown.views.root,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        currentSticker?.let { shown.loadSticker(it) }
        shown.showWithAnimation()
    }

    fun onClosePreview() {
        val shown = presenter ?: return
        (shown.views.root.parent as? ViewGroup)?.removeView(shown.views.root)
        presenter = null
    }

    fun onCancelSending() {
        sender?.cancelSend()
        sender = null
        currentSticker?.let { presenter?.onStateChanged(StickerState.Loaded(it)) }
    }

    fun onPreviousSticker() = ActionClickListener(2, presenter).onClick(presenter?.views?.backButton)

    fun onNextSticker() = ResetOrNextClickListener(2, presenter).onClick(presenter?.views?.nextButton)

    /** The more-actions button shows only for a favourite with an info page, which these stickers never are. */
    fun onMoreActions() {}

    /** The more-actions menu is the one onMoreActions shows. */
    override fun showMoreActions(view: View) = onMoreActions()

    /** Sends the sticker to the editor; the preview shows the progress and closes once it is sent. */
    fun onSendSticker(sticker: Sticker) {
        sender?.cancelSend()
        val item = sticker as StickerItem
        sender = MediaSendTask.builder(service)
            .setOnProgressListener { presenter?.onStateChanged(StickerState.Progress(it)) }
            .setOnFailureListener { presenter?.onStateChanged(StickerState.Failed(sticker)) }
            .setOnSuccessListener { onClosePreview() }
            .startStickerSend(stickermodel.StickerItem(item.url, item.isAnimated))
    }

    /** Adds the sticker to the favourites, or takes it out; the preview's icon shows which. */
    fun onToggleFavourite(sticker: Sticker) {
        val favourites = FavouriteStickers.getInstance().favourites
        val key = StickerKeys.keyOf(sticker.getId())
        val favourite = favourites.remove(key) == null
        if (favourite) favourites[key] = System.currentTimeMillis()
        presenter?.views?.favouriteIcon?.isSelected = favourite
    }

    /** The info button shows only for a sticker with an info page, which these stickers never are. */
    fun onStickerInfo() {}

    /** The delete button shows only for a favourite, which these stickers never are. */
    fun onDeleteSticker() {}

    /** Deletes the sticker the preview shows (the delete dialog's confirm): only favourites are deleted. */
    fun deleteSticker(presenter: StickerPreviewPresenter) {}

    /** Reloads the stickers list after a change. */
    fun refresh() {
        service.mKeyboardSwitcher.mediaController.stickersScreen?.open("", "")
    }
}
