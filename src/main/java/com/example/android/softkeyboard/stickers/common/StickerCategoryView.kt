package com.example.android.softkeyboard.stickers.common

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stickers.Sticker
import com.ixtebex.stickers.common.StickerMenuController
import com.ixtebex.stickers.common.StickerMenuState
import sticker.StickerAdapter
import stickermodel.StickerCategory

/**
 * One category's page: its stickers in a grid; a tap opens the sticker's preview (through the view
 * model), from which it is sent; a long press selects a sticker while the controller's menu is in
 * selection (the screen's settings button).
 */
@SuppressLint("ViewConstructor")
class StickerCategoryView(
    context: Context,
    private val attributes: StickerScreenAttributes,
    private val viewModel: StickerScreenViewModel,
    private val category: StickerCategory,
    private val controller: StickerMenuController? = null
) : RecyclerView(context) {

    /**
     * The tapped sticker and its position go to the view model, which shows the preview; the item is
     * then bound again, which hides the progress shown while the preview opened.
     */
    private val previewOpener = object : nu.p_2<Sticker, Int, Unit> {
        override fun invoke(sticker: Sticker, position: Int) {
            viewModel.onStickerClicked(category, position)
            adapter?.notifyItemChanged(position)
        }
    }

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = StickerAdapter(category, attributes.stickerSize, previewOpener, viewModel, viewModel.selectedStickers).apply {
            selectionLocked = controller?.menuState !is StickerMenuState.Selected
        }
    }

    /** Draws the stickers again. */
    fun refresh() {
        adapter?.notifyDataSetChanged()
    }
}
