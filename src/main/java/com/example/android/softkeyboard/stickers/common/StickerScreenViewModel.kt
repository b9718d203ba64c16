package com.example.android.softkeyboard.stickers.common

import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.keyboard.DeshSoftKeyboard
import config.RemoteConfig
import panels.StickerPanelState
import stickermodel.StickerCategory
import sticker.StickerAdapter
import sticker.StickerPreviewCallback
import stickermodel.StickerItem

/**
 * The sticker screen's state: its categories (the stickers on the device), the one shown, and the
 * category of a search; a tapped sticker is previewed, and sent to the editor from there.
 */
class StickerScreenViewModel(private val service: DeshSoftKeyboard) : StickerAdapter.SelectionListener {

    /** What the screen is told as the state changes. */
    interface StickerScreenListener {
        fun setLoading(loading: Boolean)
        fun onCategoriesUpdated(categories: List<StickerCategory?>)
        fun onCategorySelected(position: Int, category: StickerCategory, smoothScroll: Boolean)
        fun onSearchCategoryChanged(searchedCategory: StickerCategory?)
    }

    private var view: StickerScreenListener? = null
    var categories: List<StickerCategory> = emptyList()
        private set
    private var currentPosition = 0
    private var searchedCategory: StickerCategory? = null

    /** The search button shows when the sticker search service has an address. */
    val isGifSearchAvailable: Boolean
        get() = RemoteConfig.getString("media_search_url").isNotEmpty()

    /** A view set here is told the current state at once. */
    fun setView(listener: StickerScreenListener?) {
        view = listener
        listener ?: return
        listener.onCategoriesUpdated(categories)
        listener.onSearchCategoryChanged(searchedCategory)
        categories.getOrNull(currentPosition)?.let { listener.onCategorySelected(currentPosition, it, false) }
    }

    /** Reads the stickers on the device into the categories. */
    fun load() {
        view?.setLoading(true)
        val stickers = service.stickerRepository.stickers.map { StickerItem(it.toURI().toString(), it.extension == "gif") }
        categories = listOf(StickerCategory(service.getString(R.string.stickers_category_mine), stickers))
        view?.setLoading(false)
        view?.onCategoriesUpdated(categories)
    }

    /** Opens on categoryToOpen (else the first); a searchQuery shows the stickers named by it instead. */
    fun open(searchQuery: String, categoryToOpen: String) {
        load()
        val query = searchQuery.trim().lowercase()
        searchedCategory = if (query.isEmpty()) null else StickerCategory(searchQuery,
            categories.flatMap { it.stickers }.filter { it.url.substringAfterLast('/').lowercase().contains(query) })
        view?.onSearchCategoryChanged(searchedCategory)
        updateCurrentPosition(categories.indexOfFirst { it.name == categoryToOpen }.coerceAtLeast(0), false)
    }

    fun getCategoryPosition(category: StickerCategory): Int = categories.indexOf(category)

    fun updateCurrentPosition(position: Int, smoothScroll: Boolean) {
        val category = categories.getOrNull(position) ?: return
        currentPosition = position
        view?.onCategorySelected(position, category, smoothScroll)
    }

    /** The category on screen is the one the sticker tab opens on next. */
    fun onPageSelected(position: Int) {
        StickerPanelState.lastPack = categories.getOrNull(position)?.name
    }

    /** Opens the preview of the category's sticker at position; its send button sends it to the editor. */
    fun onStickerClicked(category: StickerCategory, position: Int) {
        val stickers = category.stickers.map { stickeritem.StickerItem(it.url, category.name, it.isAnimated) }
        preview?.onClosePreview()
        preview = StickerPreviewCallback(service, stickers, position).also { it.show() }
    }

    /** The preview shown last; a new one closes it. */
    var preview: StickerPreviewCallback? = null
        private set

    /** The ids of the stickers selected by a long press. */
    val selectedStickers: MutableSet<String> = mutableSetOf()

    /** A long-pressed sticker is selected, or unselected when it already was. */
    override fun onSelected(stickerItem: app.stickers.StickerItem) {
        val id = stickerItem.sticker.id
        if (!selectedStickers.remove(id)) selectedStickers.add(id)
    }
}
