/*
 * Inflates a suggestion panel into this FrameLayout, binds its children and draws TilesEvent
 * values into it: tile lists in a RecyclerView, an image banner, a pill row, a drill-down header
 * and a loading shimmer. render is the entry point; it switches on the event type and calls
 * setPills, setDrillDownHeader, applyColors, setLoading and reset, which all share the binding,
 * the lazily made adapters and currentStyle. Tile and pill lists go through their adapters'
 * differs, with a runnable passed to submitList for each submission. controller is lateinit and
 * must be set before a Content event with a non-scrollable style arrives, because that path fires
 * impression URLs through it.
 */
package com.ixtebex.vellabex

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import callbacks.PillAdapterCallback
import com.bumptech.glide.Glide
import com.clusterdev.malayalamkeyboard.R
import com.google.android.gms.internal.measurement.s4_2
import app.ui.VellaBexBinding
import keyboard.KeyboardTheme
import androidx.recyclerview.widget.LinearSnapHelper
import app.theme.ImageTintHelper
import app.theme.ThemeMode
import app.callbacks.ActionRunnable
import app.callbacks.DeferredViewTask
import app.callbacks.BackgroundTask
import app.callbacks.BackgroundTask as SubmitCallbackRunnable
import app.callbacks.DeferredViewTask as DrillDownHeaderTask
import app.callbacks.ScrollTileAction as TilesSubmittedCallback
import app.callbacks.SuggestionClickListener as BannerClickListener
import app.callbacks.VellaBexClickListener as NavigateBackClickListener
import app.callbacks.PillAdapter
import app.callbacks.TileActionHandler
import app.callbacks.PillClickHandler
import app.callbacks.VellaBexVisibilityAction
import app.callbacks.VellaBexResetAction
import app.callbacks.TilePillRow
import layout.TilesLayout as TileStyle
import tiletheme.FollowKeyboardTheme
import tiletheme.ThemeColors
import tiletheme.ThemeStyle
import listeners.ToggleClickListener
import app.callbacks.ActionClickListener as BannerToggleClickListener
import views.ListDiffer
import views.ViewClicks

/**
 * The two init blocks and the property initializers run in source order, so binding is built
 * before any field or the second init block reads it.
 */
class VellaBexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Used as a padding of 0 px when a tile list is not large.
         */
        const val NO_VALUE = 0
    }

    @JvmField
    val binding: VellaBexBinding

    init {
        // The inflated root is cast to FrameLayout when the binding is built, so the layout's root
        // must be a FrameLayout or construction throws ClassCastException.
        val view = LayoutInflater.from(context).inflate(R.layout.app_suggestion_view, this, false)
        addView(view)

        // Finds a required child of the inflated layout or fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Arguments are positional and must follow VellaBexBinding's constructor order; any id
        // missing from the layout stops construction with a NullPointerException naming that
        // resource.
        binding = VellaBexBinding(
            view as FrameLayout,
            requireChild(R.id.clDrillDownHeader),
            requireChild(R.id.contentCardView),
            requireChild(R.id.headerDivider),
            requireChild(R.id.ivBanner),
            requireChild(R.id.ivNavigateBack),
            requireChild(R.id.ivPromotedSuggestionsToggle),
            requireChild(R.id.llPromotedSuggestionsClose),
            requireChild(R.id.llTilePills),
            requireChild(R.id.rvAppSuggestions),
            requireChild(R.id.rvTilePills),
            requireChild(R.id.tilesShimmer),
            requireChild(R.id.tvDrillDownLabel),
            requireChild(R.id.tvDrillDownTitle),
            requireChild(R.id.tvPromotedSuggestions),
            requireChild(R.id.vTilesTouchBlocker)
        )
    }

    /**
     * Stays null until the first Content event, and is replaced with a new instance whenever that
     * event carries a different style object.
     */
    @JvmField
    var tilesAdapter: VellaBexView2? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var controller: VellaBexController

    @JvmField
    var pillsAdapter: PillAdapter? = null

    /**
     * Compared by identity in render; reset sets it to null, so the next Content event always
     * builds a new tiles adapter.
     */
    @JvmField
    var currentStyle: TileStyle? = null

    private val tilesDiffer: ListDiffer<AppSuggestionModel> = ListDiffer(BackgroundTask(0, this))
    private val pillsDiffer: ListDiffer<TilePillRow> =
        ListDiffer(DeferredViewTask(1, this))
    @JvmField
    val snapHelper = LinearSnapHelper()
    /**
     * The layout managers are built once and reused across events; the grid has 1 span for
     * vertical tiles and 5 for the default grid.
     */
    private val verticalLayoutManager: GridLayoutManager =
        GridLayoutManager(context, 1)
    private val gridLayoutManager: GridLayoutManager =
        GridLayoutManager(context, 5)
    /**
     * Orientation 0 is RecyclerView.HORIZONTAL; the pills row gets its own instance because a
     * LayoutManager can be attached to only one RecyclerView at a time.
     */
    @JvmField
    val horizontalLayoutManager: LinearLayoutManager =
        LinearLayoutManager(context, 0, false)
    private val pillsLayoutManager: LinearLayoutManager =
        LinearLayoutManager(context, 0, false)
    /**
     * The palettes are built once, when the view is constructed; resolveTheme returns these
     * instances, except LIGHT, which it copies with a new base color.
     */
    private val systemTheme: ThemeStyle = ThemeStyle(getContext())
    private val lightTheme: ThemeStyle =
        ThemeStyle(s4_2.e(getContext(), ThemeMode.LIGHT))
    private val darkTheme: ThemeStyle =
        ThemeStyle(s4_2.e(getContext(), ThemeMode.DARK))
    /**
     * The keyboard key color is read only once here, so the palette keeps the value it had when
     * the view was built.
     */
    private val keyboardFollowTheme: FollowKeyboardTheme =
        FollowKeyboardTheme(KeyboardTheme.keyColor?.color)
    private val dimens: TileDimens = TileDimens(getContext())

    /**
     * Read once; it fills the rounded root background and the card while a Banner is shown.
     */
    private val backgroundColor = KeyboardTheme.background.color

    init {
        // Converts 10 dp to pixels, so on a density of 2.0 the top corners get a radius of 20 px.
        setRoundedBackground(
            backgroundColor,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
        )
        // Starts the panel out of the loading state.
        if (binding.tilesShimmer.isShimmerVisible) binding.tilesShimmer.hideShimmer()
    }

    /**
     * Every branch changes only the views its event concerns; Pills, Loading and Search leave the
     * header, the banner and the tile visibility as they were.
     */
    fun render(event: TilesEvent) {
        when (event) {
            is TilesEvent.Content -> {
                val style = event.style
                val suggestions = event.suggestions
                // A new style object creates a fresh adapter even if it equals the old one, so
                // nothing is diffed across the change; the same object keeps the adapter and its
                // list.
                if (currentStyle !== style) {
                    val newAdapter = VellaBexView2(
                        dimens,
                        TileActionHandler(0, this),
                        VellaBexResetAction(this)
                    )
                    tilesAdapter = newAdapter
                    binding.rvAppSuggestions.adapter = newAdapter
                }
                // Large lists get the edge padding on the left and right, other lists 0; the top
                // and bottom padding stay as they are.
                binding.rvAppSuggestions.setPadding(
                    if (event.isLargeList) {
                        dimens.horizontalTileLargeListEdgePadding
                    } else {
                        NO_VALUE
                    },
                    binding.rvAppSuggestions.paddingTop,
                    if (event.isLargeList) {
                        dimens.horizontalTileLargeListEdgePadding
                    } else {
                        NO_VALUE
                    },
                    binding.rvAppSuggestions.paddingBottom
                )
                val theme = resolveTheme(event.themeMode, event.customColor)
                applyColors(theme, theme.cardBackgroundColor())
                // Scrolling is stopped before the layout manager and list are swapped, so a
                // running fling does not act on the old content.
                binding.rvAppSuggestions.stopScroll()
                binding.tvPromotedSuggestions.text = event.title
                binding.tvDrillDownLabel.text = event.title
                // isVertical is checked first, so a style that is both vertical and scrollable
                // uses the one-column grid.
                binding.rvAppSuggestions.layoutManager = when {
                    style.isVertical -> verticalLayoutManager
                    style.isScrollableTile -> horizontalLayoutManager
                    else -> gridLayoutManager
                }
                val adapter = tilesAdapter
                if (adapter != null) {
                    val callback = TilesSubmittedCallback(
                        style,
                        this,
                        event
                    )

                    // Only the first search tile gets the search text, and it is written into the
                    // model object itself.
                    suggestions.firstOrNull { it.isSearchTile() }?.apply { pos = event.searchText }

                    // A single suggestion with non-empty highlight text turns border highlighting
                    // on for every item in the list.
                    val allowBorderHighlight = suggestions.any { it.highlightText().isNotEmpty() }

                    // With three suggestions, index 0 gets showBorderHighlight and index 2 gets
                    // hasKeyboardHighlight; with one suggestion, that item gets both.
                    val tileItems = suggestions.mapIndexed { index, appSuggestion ->
                        VellaBexView2.PromotedTileItem(
                            style = style,
                            suggestion = appSuggestion,
                            hasKeyboardHighlight = index == suggestions.size - 1,
                            showBorderHighlight = index == 0,
                            theme = theme,
                            autoDark = event.isLargeList,
                            allowBorderHighlight = allowBorderHighlight
                        )
                    }
                    // The callback is handed to submitList, not run here, so its work follows the
                    // submission and not this line.
                    adapter.differ.submitList(tileItems, SubmitCallbackRunnable(0, callback))
                }

                // Scrolling to the saved position and firing impressions happen only for
                // non-scrollable styles; a null URL list is passed as an empty one, with one call
                // per suggestion.
                if (!style.isScrollableTile) {
                    binding.rvAppSuggestions.scrollToPosition(event.scrollPosition)

                    suggestions.forEach {
                        controller.fireImpressionUrls(it.impressionUrls ?: emptyList())
                    }
                }
                // Pills must be set before the header, because setDrillDownHeader reads the pill
                // row's visibility to choose its bottom padding.
                setPills(
                    pills = event.pills,
                    theme = theme,
                    filter = true
                )
                setDrillDownHeader(event.isDrillDown, event.drillDownLabel, theme)
                setLoading(isLoading = false)
                binding.ivBanner.visibility = GONE
                binding.rvAppSuggestions.visibility = VISIBLE
                binding.headerDivider.visibility = if (event.showDivider) VISIBLE else GONE
                // Without animateChanges the animator is removed, so list updates appear without
                // item animations.
                binding.rvAppSuggestions.itemAnimator = if (event.animateChanges) DefaultItemAnimator() else null

                // Stored only after the list is submitted, so a later Content with the same style
                // object reuses this adapter.
                currentStyle = style

                // The toggle listener is rebound on each Content event so it holds the current
                // event.
                ViewClicks.setOnClick(
                    binding.ivPromotedSuggestionsToggle, ToggleClickListener(
                        this,
                        event,
                        1
                    )
                )
            }

            is TilesEvent.Banner -> {
                // Banners ignore the event's theme mode and always use the keyboard palette and
                // the keyboard background color.
                val theme = keyboardFollowTheme
                applyColors(theme, backgroundColor)
                // Clears currentStyle, so the next Content event builds a new tiles adapter; it
                // also hides the pill row and ends loading.
                reset()
                binding.rvAppSuggestions.stopScroll()
                binding.tvPromotedSuggestions.text = event.title
                setDrillDownHeader(false, null, theme)
                ViewClicks.setOnClick(binding.ivBanner, BannerClickListener(this, event))
                binding.rvAppSuggestions.visibility = GONE
                binding.llTilePills.visibility = GONE
                binding.ivBanner.visibility = VISIBLE
                binding.headerDivider.visibility = GONE
                // Glide loads the image as a Drawable into the banner view, tied to this view's
                // context.
                Glide.with(context)
                    .`as`(Drawable::class.java)
                    .load(event.image)
                    .into(binding.ivBanner)
                // Without a color the background is cleared, so a color from an earlier banner
                // does not stay behind the new image.
                val bannerBackground = event.backgroundColor
                if (bannerBackground != null) {
                    binding.ivBanner.setBackgroundColor(bannerBackground)
                } else {
                    binding.ivBanner.background = null
                }
                ViewClicks.setOnClick(
                    binding.ivPromotedSuggestionsToggle,
                    BannerToggleClickListener(this, 0, event)
                )
            }

            is TilesEvent.Pills ->
                setPills(event.pills, resolveTheme(event.themeMode, event.customColor), false)


            is TilesEvent.PillSelection -> {
                // The empty list hides the pill row, and the drill-down header is replaced by the
                // close row.
                val theme = resolveTheme(event.themeMode, event.customColor)
                setPills(emptyList(), theme, true)
                setDrillDownHeader(false, null, theme)
            }

            is TilesEvent.Loading -> setLoading(event.isLoading)
            is TilesEvent.Search -> {
                // Replaces only the search tile with one built from the query and keeps the other
                // items; it returns quietly if there is no adapter, no list or no search tile.
                binding.rvAppSuggestions.stopScroll()
                val tilesAdapter = tilesAdapter ?: return
                val snapshot = tilesAdapter.differ.currentList
                if (snapshot.isNotEmpty()) {
                    val index = snapshot.indexOfFirst { it.suggestion.isSearchTile() }
                    if (index == -1) return
                    // The differ's current list is copied and a new list is submitted, so the
                    // differ can compare the old and new items.
                    val current = snapshot.toMutableList()
                    val currentItem = snapshot[index]
                    // For a list [A, Search, B] and query "x", index 1 becomes a tile showing "x",
                    // with the style, highlights and theme copied from the old item.
                    val model = AppSuggestionModel(
                        displayName = event.query,
                        placementSource = "search_query"
                    )
                    current[index] = VellaBexView2.PromotedTileItem(
                        style = currentItem.style,
                        suggestion = model,
                        hasKeyboardHighlight = currentItem.hasKeyboardHighlight,
                        showBorderHighlight = currentItem.showBorderHighlight,
                        theme = currentItem.theme,
                        autoDark = currentItem.autoDark,
                        allowBorderHighlight = currentItem.allowBorderHighlight
                    )
                    tilesAdapter.differ.submitList(current, null)
                }
            }
            is TilesEvent.Reset -> reset()
        }
    }

    /**
     * Resets state and visibility only; the adapters and their lists are kept.
     */
    fun reset() {
        setLoading(false)
        binding.rvAppSuggestions.stopScroll()
        binding.rvTilePills.stopScroll()
        currentStyle = null
        binding.llTilePills.visibility = GONE
    }

    /**
     * Only LIGHT takes a custom color; DARK, FOLLOW_SYSTEM and FOLLOW_KEYBOARD return their
     * prebuilt palettes unchanged.
     */
    fun resolveTheme(mode: ThemeMode, customThemeColor: String?): ThemeColors {
        return when (mode) {
            ThemeMode.LIGHT -> {
                lightTheme.copy(
                    baseColor = customThemeColor?.let {
                        // "#1A73E8" parses to that color, while a null or unparseable string such
                        // as "not-a-color" falls back to the light palette's own base color.
                        try {
                            Color.parseColor(it)
                        } catch (_: Exception) {
                            null
                        }
                    } ?: lightTheme.baseColor
                )
            }

            ThemeMode.DARK -> darkTheme
            ThemeMode.FOLLOW_SYSTEM -> systemTheme
            ThemeMode.FOLLOW_KEYBOARD -> keyboardFollowTheme
        }
    }

    /**
     * The drill-down header and the close row are never shown together; outside a drill-down the
     * method returns after setting visibility and leaves padding, tint and text alone.
     */
    fun setDrillDownHeader(
        isInDrillDown: Boolean,
        drillDownLabel: String?,
        theme: ThemeColors
    ) {
        binding.clDrillDownHeader.visibility = if (isInDrillDown) View.VISIBLE else View.GONE
        binding.llPromotedSuggestionsClose.visibility = if (isInDrillDown) View.GONE else View.VISIBLE
        if (!isInDrillDown) return
        val pillsVisible = binding.llTilePills.visibility == View.VISIBLE
        // A visible pill row selects the drilldown_header_padding_bottom dimension and a hidden
        // one selects the no-pills variant, so pills must be set before this call.
        val bottomPadding = resources.getDimensionPixelSize(
            if (pillsVisible) R.dimen.drilldown_header_padding_bottom
            else R.dimen.drilldown_header_padding_bottom_no_pills
        )
        binding.clDrillDownHeader.setPadding(
            binding.clDrillDownHeader.paddingLeft,
            binding.clDrillDownHeader.paddingTop,
            binding.clDrillDownHeader.paddingRight,
            bottomPadding
        )
        ImageTintHelper.setTint(binding.ivNavigateBack, theme.textColor())
        ViewClicks.setOnClick(binding.ivNavigateBack, NavigateBackClickListener(0, this))
        // Queued on the header's message queue, so it runs after this call returns rather than
        // inside it.
        binding.clDrillDownHeader.post(DrillDownHeaderTask(0, this))
        binding.tvDrillDownTitle.text = drillDownLabel
        binding.tvDrillDownTitle.setTextColor(theme.textColor())
        binding.tvDrillDownLabel.setTextColor(theme.textColor())
    }

    /**
     * The card takes the passed color instead of the palette's background; Content passes the
     * palette's card color and Banner passes the keyboard background.
     */
    fun applyColors(theme: ThemeColors, backgroundColor: Int) {
        binding.tvPromotedSuggestions.setTextColor(theme.textColor())
        ImageTintHelper.setTint(binding.ivPromotedSuggestionsToggle, theme.textColor())
        binding.headerDivider.setBackgroundColor(theme.dividerColor())
        val card = binding.contentCardView
        // The card color is set only when it differs from the current default color, which avoids
        // a redundant update.
        if (card.cardBackgroundColor.defaultColor != backgroundColor) {
            card.setCardBackgroundColor(backgroundColor)
        }
        binding.llPromotedSuggestionsClose.setBackgroundColor(theme.backgroundColor())
        binding.clDrillDownHeader.setBackgroundColor(theme.backgroundColor())
        binding.rvAppSuggestions.setBackgroundColor(theme.backgroundColor())
    }

    /**
     * The adapter and layout manager are attached once, on the first non-empty list, and reused
     * afterwards; filter decides whether scrolling stops first and is handed to the action run
     * with the submission.
     */
    fun setPills(
        pills: List<TilePillRow>,
        theme: ThemeColors,
        filter: Boolean
    ) {
        if (filter) {
            binding.rvTilePills.stopScroll()
        }
        // An empty list only hides the row; the adapter keeps the items it had.
        if (pills.isEmpty()) {
            binding.llTilePills.visibility = GONE
        } else {
            if (pillsAdapter == null) {
                pillsAdapter = PillAdapter(
                    PillClickHandler(this),
                    PillAdapterCallback(
                        1,
                        this
                    )
                )
                binding.rvTilePills.layoutManager = pillsLayoutManager
                binding.rvTilePills.adapter = pillsAdapter
            }
            binding.llTilePills.setBackgroundColor(theme.backgroundColor())
            val filterTask = VellaBexVisibilityAction(filter, this)
            pillsAdapter?.let {
                it.differ.submitList(
                    pills.map { model -> PillAdapter.StyledRow(model, theme) },
                    ActionRunnable(0, filterTask)
                )
            }
            binding.llTilePills.visibility = VISIBLE
        }
    }

    /**
     * The touch blocker is visible exactly while loading; the isShimmerVisible checks make
     * repeated calls with the same value do nothing to the shimmer.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.vTilesTouchBlocker.visibility = VISIBLE
            if (!binding.tilesShimmer.isShimmerVisible) binding.tilesShimmer.showShimmer(true)
        } else {
            binding.vTilesTouchBlocker.visibility = GONE
            if (binding.tilesShimmer.isShimmerVisible) binding.tilesShimmer.hideShimmer()
        }
    }

    private fun setRoundedBackground(color: Int, radiusPx: Float) {
        // Keep the radius at least 1px
        val safeRadius = radiusPx.coerceAtLeast(1f)
        // The corner array holds x and y radii for top-left, top-right, bottom-right and
        // bottom-left, so only the two top corners are rounded.
        binding.root.background =
            android.graphics.drawable.GradientDrawable().apply {
                shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                cornerRadii =
                    floatArrayOf(
                        safeRadius,
                        safeRadius,
                        safeRadius,
                        safeRadius,
                        0f,
                        0f,
                        0f,
                        0f
                    )
                setColor(color)
            }
    }

    /**
     * Every dimension resource is read once, when the object is built; the helpers can run from
     * the property initializers because context is a constructor property and is set first.
     * suggestionVerticalPadding and listVerticalPadding read the same resource.
     */
    class TileDimens(val context: Context) {
        val suggestionVerticalPadding: Int =
            dimenPixels(
                R.dimen.app_suggestion_rv_vertical_padding
            )
        val smallScrollableTileSize: Int =
            dimenPixels(
                R.dimen.sm_app_suggestion_horizontal_scrollable
            )
        val largeScrollableTileSize: Int =
            dimenPixels(
                R.dimen.l_app_suggestion_horizontal_scrollable
            )
        val scrollableTilesContainerCornerRadius: Float =
            dimenFloat(R.dimen.scrollable_tiles_container_corner_radius)
        val scrollableTilesPreviewRadius: Float =
            dimenFloat(R.dimen.scrollable_tiles_preview_radius)
        val verticalTilePreviewCornerRadius: Float =
            dimenFloat(R.dimen.vertical_tile_preview_corner_radius)
        val verticalTileWithInstallCardPreviewCornerRadius: Float =
            dimenFloat(R.dimen.vertical_tile_with_install_card_preview_corner_radius)
        val largeProductTilePreviewCornerRadius: Float =
            dimenFloat(R.dimen.large_product_tile_preview_corner_radius)
        val staticTilePreviewCornerRadius: Float =
            dimenFloat(R.dimen.static_tile_preview_corner_radius)
        val horizontalTilePaddingVertical: Int =
            dimenPixels(R.dimen.horizontal_tile_padding_vertical)
        val horizontalTileLargePaddingVertical: Int =
            dimenPixels(R.dimen.horizontal_tile_large_padding_vertical)
        val horizontalTileIconSize: Int =
            dimenPixels(R.dimen.horizontal_tile_icon_size)
        val horizontalTileLargeIconSize: Int =
            dimenPixels(R.dimen.horizontal_tile_large_icon_size)
        val horizontalTileTitleHorizontalPadding: Int =
            dimenPixels(R.dimen.horizontal_tile_title_horizontal_padding)
        val horizontalTileLargeTitleHorizontalPadding: Int =
            dimenPixels(R.dimen.horizontal_tile_large_title_horizontal_padding)
        val horizontalTileLargeListEdgePadding: Int =
            dimenPixels(R.dimen.horizontal_tile_large_list_edge_padding)
        val listVerticalPadding: Int =
            dimenPixels(R.dimen.app_suggestion_rv_vertical_padding)
        @JvmField val horizontalTileMaxTextSize: Float =
            dimenFloat(R.dimen.horizontal_tile_max_text_size)
        @JvmField val horizontalTileMinTextSize: Float =
            dimenFloat(R.dimen.horizontal_tile_min_text_size)
        val productTileV3CardHorizontalMargin: Int =
            dimenPixels(R.dimen.product_tile_v3_card_horizontal_margin)
        val productTileV3CardVerticalMargin: Int =
            dimenPixels(R.dimen.product_tile_v3_card_vertical_margin)
        val productTileV3NameMinSize: Int =
            dimenPixels(R.dimen.product_tile_v3_name_min_size)
        val productTileV3NameMaxSize: Int =
            dimenPixels(R.dimen.product_tile_v3_name_max_size)
        val productTileV3Granularity: Int =
            dimenPixels(R.dimen.product_tile_V3_granularity)

        /**
         * Gives the size as whole pixels, rounded to the nearest pixel, so 2.25 px becomes 2 px; a
         * non-zero size is never rounded down to 0.
         */
        fun dimenPixels(id: Int): Int {
            return context.resources.getDimensionPixelSize(id)
        }

        /**
         * Gives the unrounded size, so 2.25 px stays 2.25f; used for radii and text sizes.
         */
        fun dimenFloat(id: Int): Float {
            return context.resources.getDimension(id)
        }
    }
}
