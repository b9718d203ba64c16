/*
 * Builds and drives a keyboard sticker preview: a sheet inflated from a layout, with buttons wired
 * to a StickerPreviewCallback and a scrim that fades as a BottomSheetBehavior moves. loadSticker
 * resets the actions and starts two image requests. Either request succeeding calls bindSticker,
 * which enables send and favourite. Only both failing calls showRetry, whose button runs
 * loadSticker again. onStateChanged switches between the sending progress bar and the buttons,
 * while updateInfoButton decides which of the action and more buttons is shown. The views, the
 * current sticker and isAnimating are shared by all of these paths.
 */
package sticker

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.events.KeyboardService
import app.favourites.FavouriteStickers
import app.favourites.keys.StickerKeys
import app.images.ImageLoadListener
import app.images.error.ImageLoadException
import app.images.source.ImageDataSource
import app.images.target.ImageTarget
import app.stickers.Sticker
import app.stickers.info.StickerInfo
import app.stickers.loader.StickerImageLoader
import app.theme.ThemeColors
import app.ui.StickerPreviewViews
import app.utils.ViewUtils
import com.bumptech.glide.Glide
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.common.ui.ClippedImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.max

class StickerPreviewPresenter(
    @JvmField
    val keyboard: KeyboardService,
    @JvmField
    val callback: StickerPreviewCallback,
) : PreviewStateListener {

    val isLandscape: Boolean

    val views: StickerPreviewViews

    /**
     * Cleared by showWithAnimation and when the sheet reaches STATE_HIDDEN.
     */
    var isAnimating = false


    /**
     * The sticker most recently passed to loadSticker; showLoadedSticker and bindSticker use the
     * sticker handed to them instead of this field.
     */
    var sticker: Sticker? = null


    init {
        // Inflated with the context of the keyboard's input view and with no parent, so the root's
        // own XML layout params are not applied at this point.
        val inflater = LayoutInflater.from(keyboard.mKeyboardSwitcher.getInputView().context)


        val root = inflater.inflate(
            R.layout.sticker_preview,
            null,
            false
        )

        // Fails the same way a generated view binding does when a view the layout must contain is missing.
        fun <T : View> required(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val actionButton = required<AppCompatImageView>(R.id.action)
        // The bottom sheet and the scrim are looked up without required, so they may be null, and
        // every later use checks for that.
        val bottomSheet = root.findViewById<ConstraintLayout>(R.id.bottomSheetBehaviorContainer)
        val buttonLayout = required<LinearLayout>(R.id.buttonLayout)
        // The results of this and the other bare required calls are discarded; they exist only so
        // that a layout missing these views fails during construction.
        required<LinearLayout>(R.id.infoAndClosePreviewLayout)
        val closePreviewButton = required<AppCompatImageView>(R.id.ivClosePreview)
        required<AppCompatImageView>(R.id.ivNoNetwork)
        val favouriteIcon = required<ImageView>(R.id.ivStickerPromptFavourite)
        val llNoNetwork = required<LinearLayout>(R.id.llNoNetworkLayout)
        val loading = required<ProgressBar>(R.id.loading)
        val moreButton = required<AppCompatImageView>(R.id.moreActions)
        val progressLayout = required<ConstraintLayout>(R.id.progressLayout)
        val scrim = root.findViewById<View>(R.id.scrim)
        val backButton = required<ImageButton>(R.id.stickerPromptBack)
        val favouriteButton = required<FrameLayout>(R.id.sticker_prompt_favourite)
        val image = required<ClippedImageView>(R.id.stickerPromptImage)
        val nextButton = required<ImageButton>(R.id.stickerPromptNext)
        val sendButton = required<Button>(R.id.stickerPromptSend)
        val cancelButton = required<AppCompatImageView>(R.id.stickerSendCancelButton)
        val sendingProgressBar = required<ProgressBar>(R.id.stickerSendingProgressBar)
        required<TextView>(R.id.textView4)

        views = StickerPreviewViews(
            root = root,
            actionButton = actionButton,
            bottomSheet = bottomSheet,
            buttonLayout = buttonLayout,
            closePreviewButton = closePreviewButton,
            favouriteIcon = favouriteIcon,
            llNoNetwork = llNoNetwork,
            loading = loading,
            moreButton = moreButton,
            progressLayout = progressLayout,
            scrim = scrim,
            backButton = backButton,
            favouriteButton = favouriteButton,
            image = image,
            nextButton = nextButton,
            sendButton = sendButton,
            cancelButton = cancelButton,
            sendingProgressBar = sendingProgressBar
        )

        val sheet = views.bottomSheet
        if (sheet != null) {
            val radius = keyboard.resources.getDimension(R.dimen.sticker_preview_radius)
            // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left,
            // so indices 0 to 3 cover the two top corners. The colour is read from the current
            // theme once, at construction.
            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Only the top corners are rounded.
                cornerRadii = FloatArray(8) { i -> if (i < 4) radius else 0f }
                setColor(ThemeColors.current.palette.background)
            }
            sheet.background = background
        }
        // This has to come after views is assigned, because hasEnoughRoom reads resources through
        // views.root. It is computed once, so a later rotation does not change it.
        isLandscape =
            keyboard.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || !hasEnoughRoom()
        // A tap on the root that no child consumes closes the preview.
        views.root.setOnClickListener {
            callback.onClosePreview()
        }
        ViewUtils.setClickListener(views.closePreviewButton) { view: View? -> callback.onClosePreview() }
        ViewUtils.setClickListener(views.cancelButton) { v: View? ->
            callback.onCancelSending()
        }

        ViewUtils.setClickListener(views.backButton) { view: View? ->
            callback.onPreviousSticker()
        }

        ViewUtils.setClickListener(views.nextButton) { view: View? ->
            callback.onNextSticker()
        }

        ViewUtils.setClickListener(views.moreButton) { view: View? ->
            callback.onMoreActions()
        }


        // Customize the bottom sheet behavior.
        if (sheet != null) {
            // This cast throws if the sheet is not a direct child of a CoordinatorLayout.
            val params =
                sheet.layoutParams as CoordinatorLayout.LayoutParams
            val behavior: BottomSheetBehavior<*>? = params.behavior as? BottomSheetBehavior<*>

            if (behavior != null) {
                // The sheet starts collapsed. skipCollapsed makes it go straight to hidden after
                // it has been expanded, and hideable lets a drag down reach STATE_HIDDEN, which
                // fades the scrim below.
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                behavior.skipCollapsed = true
                behavior.setHideable(true)
                behavior.addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(
                            sheetView: View,
                            newState: Int
                        ) {
                            // Without a scrim in the layout, state changes have no visible effect
                            // here.
                            val scrimView = views.scrim ?: return
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                if (isAnimating) {
                                    isAnimating = false
                                }
                                if (scrimView.visibility == View.VISIBLE) {
                                    scrimView.animate().alpha(0f).setDuration(300).withEndAction {
                                        // Alpha is rechecked at the end of the 300 ms fade, so the
                                        // scrim is made GONE only if it is still fully
                                        // transparent.
                                        if (scrimView.alpha == 0f) {
                                            scrimView.visibility = View.GONE
                                        }
                                    }.start()
                                }
                            } else {
                                if (scrimView.visibility == View.GONE) {
                                    // Alpha is reset before the scrim becomes visible, so the
                                    // fade-in starts from transparent rather than from a stale
                                    // value.
                                    scrimView.alpha = 0f
                                    scrimView.visibility = View.VISIBLE
                                }
                                scrimView.animate().alpha(1f).setDuration(300).start()
                            }
                        }

                        override fun onSlide(
                            sheetView: View,
                            slideOffset: Float
                        ) {
                            // slideOffset runs from -1 when hidden to 0 when collapsed and up to 1
                            // when expanded. An offset of -0.5 gives alpha 0.5, and any offset of
                            // 0 or more clamps to 1.
                            views.scrim?.alpha = (1f + slideOffset).coerceIn(0f, 1f)
                        }
                    })
            }
            sheet.setLayoutParams(params)
        }
    }

    // Fades the scrim in and slides the bottom sheet up from below.
    fun showWithAnimation() {
        isAnimating = false
        views.scrim?.alpha = 0f
        views.scrim?.animate()?.alpha(1f)?.setDuration(300)?.start()
        val sheet = views.bottomSheet
        if (sheet != null) {
            // The sheet is moved down by its own height, so it starts fully below its resting
            // place. Before layout its height is 0, so no slide happens.
            sheet.translationY = sheet.height.toFloat()
            sheet.animate().setDuration(300).setInterpolator(AccelerateDecelerateInterpolator()).translationY(0f)
                .start()
        }
    }


    override fun onStateChanged(
        state: StickerState
    ) {
        // Loaded, Failed and Unavailable all bring the button layout back through
        // showLoadedSticker, using the state's sticker. Only Progress swaps in the progress
        // layout.
        when (state) {
            is StickerState.Loaded -> {
                showLoadedSticker(state.sticker)
            }

            is StickerState.Progress -> {
                hideInfoButton()
                views.progressLayout.visibility = View.VISIBLE
                views.buttonLayout.visibility = View.GONE

                views.sendingProgressBar.progress = state.progress
                // A progress of -1 turns the bar indeterminate; any other value is shown as
                // determinate progress.
                views.sendingProgressBar.isIndeterminate = state.progress == -1
            }

            is StickerState.Failed -> {
                showLoadedSticker(state.sticker)
            }

            is StickerState.Unavailable -> {
                showLoadedSticker(state.sticker)
            }
        }
    }

    /**
     * Example: a container 600 px tall with a top section of 400 and padding of 150 needs 550, so
     * this returns true. Before the container is laid out its height is 0, which gives false
     * unless both dimensions are 0.
     */
    fun hasEnoughRoom(): Boolean {
        val inputViewHolder =
            keyboard.mKeyboardSwitcher.inputViewHolder
        // Throws a NullPointerException when either the input view holder or its container is
        // null.
        val keyboardHeight = inputViewHolder?.container!!.height

        val top = views.root.resources.getDimensionPixelSize(
            R.dimen.sticker_preview_top_section
        )
        val bottom = views.root.resources.getDimensionPixelSize(
            R.dimen.sticker_preview_container_padding
        )
        return keyboardHeight >= top + bottom
    }

    fun hideInfoButton() {
        views.moreButton.visibility = View.GONE
        views.actionButton.apply {
            visibility = View.GONE
            // The action button's previous handler is replaced by one that does nothing.
            setOnClickListener { }
        }
    }

    fun showLoadedSticker(sticker: Sticker) {
        updateInfoButton(sticker)



        views.progressLayout.visibility = View.GONE
        views.buttonLayout.visibility = View.VISIBLE

        // The bar goes back to 0 and determinate, so the next send starts from an empty bar.
        views.sendingProgressBar.progress = 0
        views.sendingProgressBar.isIndeterminate = false
    }

    fun loadSticker(sticker: Sticker) {
        this.sticker = sticker
        updateInfoButton(sticker)



        views.loading.visibility = View.VISIBLE
        views.llNoNetwork.visibility = View.GONE
        views.sendButton.setText(R.string.sticker_send_button_text)
        // Drops the previous sticker's send, retry and favourite actions until this one binds.
        views.sendButton.setOnClickListener(null)
        views.favouriteButton.setOnClickListener(null)

        // Cancels any pending Glide request into the image view, so a result for the previous
        // sticker cannot arrive after this one starts loading.
        Glide.with(keyboard).clear(views.image)


        // The retry state is shown only once both image requests have failed.
        var imageFailed = false
        var swappedImageFailed = false
        val imageListener = object : ImageLoadListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: ImageTarget,
                dataSource: ImageDataSource
            ) {
                // Each successful request calls bindSticker, so it can run twice; every run sets
                // the same state for the same sticker.
                bindSticker(sticker)
            }

            override fun onLoadFailed(
                e: ImageLoadException?,
                target: ImageTarget
            ) {
                imageFailed = true
                if (swappedImageFailed && imageFailed) {
                    showRetry(sticker)
                }
            }
        }
        val imageSwappedListener = object : ImageLoadListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: ImageTarget,
                dataSource: ImageDataSource
            ) {
                bindSticker(sticker)
            }

            override fun onLoadFailed(
                e: ImageLoadException?,
                target: ImageTarget
            ) {
                swappedImageFailed = true
                if (swappedImageFailed && imageFailed) {
                    showRetry(sticker)
                }
            }
        }
        StickerImageLoader.load(
            sticker, views.image, false, imageSwappedListener, imageListener
        )

        // Without a bottom sheet, no sizing or expanding is done.
        val bottomSheet = views.bottomSheet ?: return
        // When the sheet is laid out with no layout pending, its height is valid now. Otherwise
        // the same sizing waits for the next layout pass.
        if (bottomSheet.isLaidOut && !bottomSheet.isLayoutRequested) {
            val kb =
                keyboard.mKeyboardSwitcher
            // A null keyboard switcher counts as a keyboard height of 0.
            val kbHeight = if (kb != null) kb.inputViewHolder.keyboardView.height else 0
            val sbh =
                bottomSheet.height
            val params =
                bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            val behavior: BottomSheetBehavior<*>? =
                params.behavior as? BottomSheetBehavior<*>
            if (!hasEnoughRoom()) {
                // Example: a keyboard view 700 px tall and a sheet 500 px tall set the sheet's
                // height to 700, so a short keyboard is at least covered.
                params.height = max(kbHeight, sbh)
            }
            if (behavior != null) {
                // peekHeight takes the height from the last layout, because the new params are
                // applied only afterwards.
                behavior.peekHeight = bottomSheet.height
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            bottomSheet.layoutParams = params
        } else {
            bottomSheet.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so it handles only the first layout
                    // change after this call.
                    view.removeOnLayoutChangeListener(this)
                    val kb =
                        keyboard.mKeyboardSwitcher
                    val kbHeight =
                        if (kb != null) kb.inputViewHolder.keyboardView.height else 0
                    val sbh = view.height
                    val params =
                        view.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior: BottomSheetBehavior<*>? =
                        params.behavior as? BottomSheetBehavior<*>
                    if (!hasEnoughRoom()) {
                        params.height = max(kbHeight, sbh)
                    }
                    if (behavior != null) {
                        behavior.peekHeight = view.height
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    view.layoutParams = params
                }
            })
        }
    }

    fun showRetry(sticker: Sticker) {
        views.loading.visibility = View.GONE
        views.llNoNetwork.visibility = View.VISIBLE

        // The send button turns into a retry button. Tapping it calls loadSticker with the same
        // sticker, which resets both failure flags and restarts both requests.
        views.sendButton.text = keyboard.getString(R.string.retry_message)
        ViewUtils.setClickListener(views.sendButton) { view: View? ->
            loadSticker(sticker)
        }
    }

    fun bindSticker(sticker: Sticker) {
        views.loading.visibility = View.GONE
        // Sending is enabled only here, that is, once an image has loaded.
        views.sendButton.isEnabled = true
        views.llNoNetwork.visibility = View.GONE

        ViewUtils.setClickListener(views.sendButton) { view: View? -> callback.onSendSticker(sticker) }

        val favouriteStickers = FavouriteStickers.getInstance()
        val id: String? = sticker.getId()
        // A sticker without an id is shown as not a favourite. Otherwise the lookup uses the key
        // StickerKeys.keyOf builds from the id. The icon reflects the favourites only at bind
        // time; toggling goes through the callback and is not re-read here.
        views.favouriteIcon.isSelected =
            if (id == null) false else favouriteStickers.favourites.containsKey(StickerKeys.keyOf(id))
        ViewUtils.setClickListener(views.favouriteButton) { view: View? ->
            callback.onToggleFavourite(sticker)
        }
    }

    /**
     * Both buttons are hidden first, then at most one is shown. A favourite StickerInfo gets the
     * more button, and any other StickerInfo gets the info action. A favourite sticker that is not
     * a StickerInfo gets the delete action, and any other sticker gets neither button.
     */
    fun updateInfoButton(sticker: Sticker) {
        views.actionButton.visibility = View.GONE
        views.moreButton.visibility = View.GONE

        val stickerInfo = sticker as? StickerInfo
        if (stickerInfo != null && stickerInfo.isFavourite) {
            views.moreButton.visibility = View.VISIBLE
            return
        }

        if (stickerInfo != null) {
            // The click handler is set each time a sticker is shown, so it replaces whatever was
            // set for the previous sticker.
            val listener: () -> Unit = { callback.onStickerInfo() }
            views.actionButton.visibility = View.VISIBLE
            views.actionButton.apply {
                setImageResource(R.drawable.ic_sticker_info)
                setOnClickListener { listener() }
            }
            return
        }

        if (sticker.isFavourite) {
            val listener: () -> Unit = { callback.onDeleteSticker() }
            views.actionButton.visibility = View.VISIBLE
            views.actionButton.apply {
                setImageResource(R.drawable.ic_delete_clip)
                setOnClickListener { listener() }
            }
        }
    }
}
