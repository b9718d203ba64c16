package com.example.android.softkeyboard.stickers.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.mediasearch.MediaPageListener
import com.ixtebex.stickers.common.StickerMenuController
import stickermodel.StickerCategory

/** A page per category, each a StickerCategoryView tagged with its position. */
class StickerCategoryPagerAdapter(
    private val context: Context,
    private val attributes: StickerScreenAttributes,
    private val viewModel: StickerScreenViewModel,
    private val controller: StickerMenuController? = null
) : PagerAdapter() {
    /** The pages of the screen that the media page's listener shows, on the sticker menu's view model. */
    constructor(context: Context, vm: StickerMenuController, listener: MediaPageListener) :
        this(context, StickerScreenAttributes.create(context, null), vm.screenViewModel, vm)

    var categories: List<StickerCategory?> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = categories.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = StickerCategoryView(context, attributes, viewModel, categories[position] ?: StickerCategory("", emptyList()), controller)
        page.tag = position
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    /** Pages are made again when the categories change. */
    override fun getItemPosition(page: Any): Int = POSITION_NONE
}
