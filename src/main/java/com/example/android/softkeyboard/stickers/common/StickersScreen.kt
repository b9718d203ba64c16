/*
 * Hosts the sticker picker: a horizontal tab strip of categories above a pager of category pages,
 * plus a second pager that shows one searched category. bind sets the view model and search
 * listener, builds both pager adapters and installs the listeners. It must run before open, before
 * the view is attached and before any view-model callback, since those read lateinit fields. Tab
 * taps become pager moves, and the page listener reports each selected page back to the view
 * model.
 */
package com.example.android.softkeyboard.stickers.common

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import settings.Settings
import com.ixtebex.common.ui.SmoothScrollByOffsetLinearLayoutManager
import com.example.android.softkeyboard.gifskey.GifsKeyRequest
import analytics.Analytics
import databinding.StickersScreenBinding
import diagnostics.Logs
import logging.Logger
import mediasearch.MediaSearchListener
import app.mediasearch.MediaPageListener
import stickermodel.StickerCategory
import com.ixtebex.stickers.common.StickerMenuController

/**
 * View that displays sticker category screen (tabs, pages) and handles category selection callbacks and category
 * changes.
 */
class StickersScreen(cxt: Context, attrs: AttributeSet) : ConstraintLayout(cxt, attrs),
    StickerScreenViewModel.StickerScreenListener {

    /**
     * Inflated and attached to this layout at construction, so every child view exists before bind
     * runs.
     */
    @JvmField
    val binding = StickersScreenBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Styling read from the XML attribute set, shared by the tab adapter and both pager adapters.
     */
    private val attributes = StickerScreenAttributes.create(context, attrs)
    /**
     * Tapping a tab calls selectCategory, which asks the view model for the matching pager
     * position.
     */
    @JvmField
    val categoriesAdapter: StickerCategoriesAdapter =
        StickerCategoriesAdapter(attributes) { category -> selectCategory(category) }

    lateinit var stickerCategoryPagerAdapter: StickerCategoryPagerAdapter
    /**
     * Pages for search mode, filled in onSearchCategoryChanged with a one-item list of the
     * searched category.
     */
    lateinit var searchResultCategoryPagerAdapter: StickerCategoryPagerAdapter
    private lateinit var stickerScreenViewModel: StickerScreenViewModel
    /**
     * Receives the search requests from the query chip and the search icon.
     */
    private lateinit var mMediaSearchListener: MediaSearchListener
    /** The media page the screen is shown on, for its action and clear buttons. */
    @JvmField
    var mMediaPageListener: MediaPageListener? = null
    /** The screen's menu and selection controller, set when the media page inflates the screen. */
    @JvmField
    var vm: StickerMenuController? = null

    override fun setLoading(loading: Boolean) {
        categoriesAdapter.isLoading = loading
    }

    override fun onCategoriesUpdated(categories: List<StickerCategory?>) {
        Logger.log("Categories updated")
        stickerCategoryPagerAdapter.categories = categories
        categoriesAdapter.updateCategories(categories)
    }

    fun open(searchQuery: String, categoryToOpen: String) {
        Analytics.logEvent(context, "sticker_screen_opened")

        // Pages already attached to the pager are refreshed before the view model opens the query
        // and category.
        refreshCategoryViews()
        stickerScreenViewModel.open(searchQuery, categoryToOpen)
    }

    override fun onCategorySelected(position: Int, category: StickerCategory, smoothScroll: Boolean) {
        // only move the pager when it is not already on the requested page
        if (binding.stickerContainer.currentItem != position) {
            binding.stickerContainer.setCurrentItem(position, smoothScroll)
        }

        // The tab index is looked up by category in the tab adapter instead of reusing the pager
        // position.
        val openedTabPosition = categoriesAdapter.indexOf(category)

        if (smoothScroll) {
            binding.stickersCategoriesView.smoothScrollToPosition(openedTabPosition)
        } else {
            binding.stickersCategoriesView.scrollToPosition(openedTabPosition)
        }

        updatePoweredByVisibility(category)
    }

    /**
     * Switches between the category pages and the page of the searched category.
     */
    override fun onSearchCategoryChanged(searchedCategory: StickerCategory?) {
        Logger.log("Searched category %s", searchedCategory)
        // Null means leave search mode: show the category pager and tabs, and show the search icon
        // only when GIF search is available.
        if (searchedCategory == null) {
            binding.stickerContainer.visibility = VISIBLE
            binding.stickerSearchContainer.visibility = GONE
            binding.ivStickerSearch.visibility = if (stickerScreenViewModel.isGifSearchAvailable) VISIBLE else GONE
            binding.stickersCategoriesView.visibility = VISIBLE
            binding.cvSearchQuery.visibility = GONE
        } else {
            // Search mode hides the tabs and the category pager and shows the query chip and a
            // pager holding just the searched category.
            binding.tvSearchQuery.text = searchedCategory.name
            binding.ivStickerSearch.visibility = GONE
            binding.stickersCategoriesView.visibility = GONE
            binding.cvSearchQuery.visibility = VISIBLE
            binding.stickerContainer.visibility = GONE
            binding.stickerSearchContainer.visibility = VISIBLE

            updatePoweredByVisibility(searchedCategory)

            searchResultCategoryPagerAdapter.categories = listOf(searchedCategory)
        }
    }

    private fun selectCategory(category: StickerCategory) {
        val position = stickerScreenViewModel.getCategoryPosition(category)
        // When the position differs from the current page, the pager change fires
        // pageChangeListener.onPageSelected, which reports it back to the view model.
        binding.stickerContainer.setCurrentItem(position)
    }

    @JvmField
    val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            // Both view-model calls run for every selected page, whether it came from a swipe or
            // from setCurrentItem.
            stickerScreenViewModel.updateCurrentPosition(position, true)
            stickerScreenViewModel.onPageSelected(position)
        }
    }

    /**
     * Refreshes every category page that is currently attached to the pager.
     */
    private fun refreshCategoryViews() {
        // Pages are found by a tag equal to their index; a page not currently attached is not
        // found and is skipped, so only live pages refresh.
        val categoriesCount = stickerCategoryPagerAdapter.count
        for (i in 0 until categoriesCount) {
            val tag = i
            val view = binding.stickerContainer.findViewWithTag<View>(tag)
            if (view is StickerCategoryView) {
                view.refresh()
            }
        }
    }

    fun bind(viewModel: StickerScreenViewModel, listener: MediaSearchListener) {
        stickerScreenViewModel = viewModel
        mMediaSearchListener = listener
        mMediaPageListener = listener as? MediaPageListener
        viewModel.load()

        stickerCategoryPagerAdapter = StickerCategoryPagerAdapter(context, attributes, stickerScreenViewModel)
        searchResultCategoryPagerAdapter = StickerCategoryPagerAdapter(context, attributes, stickerScreenViewModel)

        binding.ivReset.setOnClickListener { view ->
            Settings.getInstance().generateAudioHapticFeedback(0, view)
            // Reopens the screen with an empty query and an empty category.
            stickerScreenViewModel.open("", "")
        }
        binding.cvSearchQuery.setOnClickListener { view ->
            Settings.getInstance().generateAudioHapticFeedback(0, view)

            // Sends the shown query text as a search; a null text ends the click with nothing
            // sent.
            val searchQuery = binding.tvSearchQuery.text
            if (searchQuery == null) {
                return@setOnClickListener
            }

            mMediaSearchListener.search(GifsKeyRequest.Search(searchQuery.toString()), null)
        }
        binding.ivStickerSearch.visibility = if (stickerScreenViewModel.isGifSearchAvailable) VISIBLE else GONE
        binding.ivStickerSearch.setOnClickListener { view ->
            Settings.getInstance().generateAudioHapticFeedback(0, view)
            val mediaSearchListener = mMediaSearchListener
            // Sends a Search request built without a query.
            mediaSearchListener.search(GifsKeyRequest.Search(), null)
        }

        // Removing first keeps a single registration when bind runs more than once on the same
        // screen.
        binding.stickerContainer.removeOnPageChangeListener(pageChangeListener)
        binding.stickerContainer.addOnPageChangeListener(pageChangeListener)
        binding.stickerContainer.adapter = stickerCategoryPagerAdapter
        binding.stickerSearchContainer.adapter = searchResultCategoryPagerAdapter

        binding.stickersCategoriesView.setHasFixedSize(true)

        // Tabs scroll horizontally and are not reversed; the item animator is turned off for the
        // tab list.
        val linearLayoutManager = SmoothScrollByOffsetLinearLayoutManager(
            50,
            binding.stickersCategoriesView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.stickersCategoriesView.itemAnimator = null
        binding.stickersCategoriesView.layoutManager = linearLayoutManager
        binding.stickersCategoriesView.adapter = categoriesAdapter
    }

    /**
     * Show / hide "Powered by Stickify" based on currently opened category.
     */
    private fun updatePoweredByVisibility(category: StickerCategory) {
        var visibility = HIDDEN_VISIBILITY
        // Example: a powered-by category in portrait shows the badge; in landscape, or for any
        // other category, it stays GONE.
        if (category.isPoweredBy && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            visibility = VISIBLE
        }
        binding.ivPoweredByStickify.visibility = visibility
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching registers this screen with the view model, so bind must already have set the
        // view model.
        stickerScreenViewModel.setView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching clears the registration so the view model stops calling back into a removed
        // view.
        stickerScreenViewModel.setView(null)
        Logs.log(this, StickersScreen::class.java.name + " received onDetachedFromWindow() callback")
    }

    companion object {

        /** The category tab the screen opens on. */
        const val DEFAULT_TAB_INDEX = 0

        /**
         * GONE, so the hidden badge takes no layout space.
         */
        private const val HIDDEN_VISIBILITY = View.GONE
    }
}
