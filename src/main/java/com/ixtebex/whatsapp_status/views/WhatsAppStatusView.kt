/*
 * Shows a list of statuses as a grid inside a bottom sheet, and a full-screen preview that shows
 * images or plays videos with ExoPlayer. attachController must run before showStatuses, setLoading
 * or any click, because it creates the adapter and wires the listeners that use the controller.
 * startPlayer makes the view visible, creates the player and expands the sheet. Picking a grid
 * item records its index and calls showStatus, and next and prev step that index round the list.
 * dismiss hides the sheet or the whole view and releases the player; once the sheet reaches the
 * hidden state, the adapter is cleared and the controller is told to close.
 */
package com.ixtebex.whatsapp_status.views

import adapters.WhatsAppStatusAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import controllers.WhatsAppStatusController
import databinding.StatusPreviewBinding
import databinding.WhatsAppStatusViewBinding
import decoration.GridSpacingItemDecoration
import loaders.loadStatusPreview
import models.WhatsAppStatus
import res.R
import utils.calculateSpanCount
import utils.setOnSafeClickListener
import utils.setOnTapListener

/**
 * The main viewer for WhatsApp statuses.
 * Manages internal state for both the status grid and the full-screen player.
 */
class WhatsAppStatusView(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WhatsAppStatusViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Uses the count from calculateSpanCount, capped at MAX_SPANS; for example, a computed 8 gives
     * a 6-column grid.
     */
    private val spanCount =
        calculateSpanCount(context, R.dimen.status_grid_item_width, DEFAULT_SIZE).coerceAtMost(MAX_SPANS)

    private lateinit var adapter: WhatsAppStatusAdapter

    /**
     * App-level controller passed into the view, which handles
     * media actions and save logic.
     */
    private lateinit var controller: WhatsAppStatusController

    /** Currently loaded statuses. */
    private var statuses: List<WhatsAppStatus> = emptyList()
    /**
     * -1 means nothing is selected yet; onStatusSelected sets the real index, and next and prev
     * move it.
     */
    private var currentIndex = -1

    /**
     * Null before startPlayer and after dismiss; every use is a safe call, so playback calls do
     * nothing while it is null.
     */
    private var player: ExoPlayer? = null

    /**
     * Lazy, so the system service is first looked up when initialVolume is read.
     */
    private val audioManagerLazy: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val audioManager: AudioManager get() = audioManagerLazy

    /**
     * Read again on each playStatusVideo call, so a video starts muted while the ringer is silent
     * or on vibrate, and at full volume otherwise.
     */
    private val initialVolume: Float
        get() = when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT,
            AudioManager.RINGER_MODE_VIBRATE -> 0f

            else -> 1f
        }

    /**
     * Any system volume-change broadcast sets the player to full volume, which unmutes a video
     * that started muted because of the ringer mode.
     */
    private val volumeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            player?.volume = 1f
        }
    }

    /**
     * Only the header is set here, because listeners and the adapter need the controller that
     * attachController supplies later.
     */
    init {
        initViews()
    }

    private fun initViews() {
        updateHeaderText()
    }

    private fun updateHeaderText() {
        binding.header.tvTitle.text =
            context.getString(
                R.string.whatsapp_status_title,
                context.getString(R.string.whatsapp_status_title_arg),
            )
    }

    /**
     * Setup UI and basic view interactions (click listeners, RecyclerView layout).
     */
    private fun setupUi() {
        binding.scrim.setOnSafeClickListener {
            onScrimClick(it)
        }

        // The empty listener stops taps on the sheet from reaching the scrim behind it, which
        // would close the view.
        binding.pickerContainer.setOnClickListener {
            // Consume clicks on the bottom sheet
        }

        binding.header.ivBack.setOnSafeClickListener {
            onBackClick(it)
        }

        binding.statusPreview.next.setOnTapListener {
            onNextClick(it)
        }

        binding.statusPreview.prev.setOnTapListener {
            onPrevClick(it)
        }

        binding.rvStatuses.apply {
            // Inside apply, the bare adapter is the RecyclerView property, so the qualified name
            // picks this view's lateinit field, which must already be set by setupAdapter.
            adapter = this@WhatsAppStatusView.adapter
            setHasFixedSize(true)
            val lm = GridLayoutManager(context, spanCount)
            layoutManager = lm
            // Lets some view types fill a whole row while other items take one column.
            lm.spanSizeLookup = StatusSpanSizeLookup(this, this@WhatsAppStatusView)
            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    context
                        .resources
                        .getDimensionPixelSize(R.dimen.status_grid_spacing),
                ),
            )
        }

        setupBottomSheet()
    }

    private fun onScrimClick(view: View) {
        controller.close(true)
    }

    /**
     * With the preview open, back returns to the grid and pauses playback; a second back closes
     * the view through the controller.
     */
    private fun onBackClick(view: View) {
        if (binding.statusPreview.root.visibility == VISIBLE) {
            setContentVisible(false)
            player?.pause()
        } else {
            controller.close(true)
        }
    }

    private fun onNextClick(view: View) {
        // Increments the index, then wraps it; with 5 statuses, index 4 becomes 5 % 5 = 0, and the
        // starting -1 becomes 0.
        currentIndex = ++currentIndex % statuses.size
        val status = statuses[currentIndex]
        showStatus(status)
    }

    private fun onPrevClick(view: View) {
        // Adds the size before the modulo so the result never goes negative; index 0 with 5
        // statuses gives (0 - 1 + 5) % 5 = 4.
        currentIndex = (currentIndex - 1 + statuses.size) % statuses.size
        showStatus(statuses[currentIndex])
    }

    /**
     * Resets the download and Lottie state and shows the spinner, which stays until the image load
     * completes or fails, or until a video reaches the ready state.
     */
    private fun showStatus(d: WhatsAppStatus) {
        setDownloadInProgress(false)

        // Pause any running playback
        if (player?.isPlaying == true) player?.pause()
        val s = binding.statusPreview
        s.lottieContainer.visibility = INVISIBLE

        setContentVisible(true)

        s.ivStatusPreview.visibility = VISIBLE
        // A video status shows the video surface in place of the image; playStatusVideo then hides
        // it again until the player is ready.
        s.videoView.visibility = if (d.isVideo) VISIBLE else GONE
        s.ivStatusPreview.visibility = if (d.isVideo) GONE else VISIBLE

        binding.statusPreview.loading.visibility = VISIBLE
        // Load thumbnail/image
        loadStatusPreview(
            status = d,
            context = context,
            view = s.ivStatusPreview,
            seekTimeMs = 0L,
            onError = { hideLoading() },
            onLoadComplete = { onLoadComplete(s) },
        )

        // Play video only if current item is video
        if (d.isVideo) {
            playStatusVideo(d)
        } else {
            // Detaches the player from the surface while an image is shown.
            s.videoView.player = null
        }

        // The button listeners are set again on each showStatus call, so the download callback
        // always gets the current preview binding.
        s.actionButton.root.setOnSafeClickListener {
            onControllerActionClick(it)
        }

        s.downloadButton.root.setOnSafeClickListener {
            onDownloadClick(s, it)
        }
    }

    /**
     * With REPEAT_MODE_ALL set in startPlayer, the video loops and this listener stays attached
     * across statuses.
     */
    private val videoReadyListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Show the video once the player is ready
            if (playbackState == Player.STATE_READY) {
                binding.statusPreview.videoView.visibility = VISIBLE
                binding.statusPreview.loading.visibility = GONE
            }
        }
    }

    private fun playStatusVideo(status: WhatsAppStatus) {
        // The video surface stays hidden until videoReadyListener sees STATE_READY. Only then are
        // the video and the spinner swapped.
        binding.statusPreview.videoView.visibility = GONE
        val mediaItem = MediaItem.fromUri(status.uri)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        // The volume is set after prepare on each new item, so a broadcast unmute from an earlier
        // video is undone for the next one.
        player?.volume = initialVolume
        // Removing before adding keeps the listener attached once, however many statuses are
        // played.
        player?.removeListener(videoReadyListener)
        player?.addListener(videoReadyListener)
        binding.statusPreview.videoView.player = player
        player?.play()
    }

    private fun onLoadComplete(s: StatusPreviewBinding) {
        binding.statusPreview.loading.visibility = GONE
    }

    private fun onControllerActionClick(view: View) {
        controller.onActionClicked()
    }

    private fun onDownloadClick(s: StatusPreviewBinding, view: View) {
        // Shows the progress indicator until the controller's callback reports the saved status.
        setDownloadInProgress(true)
        controller.downloadStatus { savedStatus ->
            onDownloadComplete(s, savedStatus)
        }
    }

    private fun onDownloadComplete(
        s: StatusPreviewBinding,
        savedStatus: WhatsAppStatus,
    ) {
        // Restarts the Lottie animation from frame 0 at double speed and hides the download button
        // for this status.
        s.lottieContainer.visibility = VISIBLE
        s.lottieAnimation.setFrame(0)
        s.lottieAnimation.setSpeed(2f)
        s.lottieAnimation.t()
        s.downloadButton.root.visibility = GONE
    }

    /** Hides the loading indicator. */
    private fun hideLoading() {
        binding.statusPreview.loading.visibility = GONE
    }

    /**
     * Expands the bottom sheet so the grid slides into view.
     */
    private fun expandPicker() {
        binding.rvStatuses.r1(0)
        setPickerState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Changes the state through the behavior held in the container's layout params, then assigns
     * the params back.
     */
    private fun setPickerState(s: Int) {
        val params = binding.pickerContainer.layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as? BottomSheetBehavior<*>)?.state = s
        binding.pickerContainer.layoutParams = params
    }

    /**
     * The grid and preview never show together. The download button is shown when leaving the
     * preview; when opening it, only if canDownload allows.
     */
    private fun setContentVisible(visible: Boolean) {
        binding.rvStatuses.visibility = if (visible) GONE else VISIBLE
        binding.statusPreview.root.visibility = if (visible) VISIBLE else GONE
        binding.statusPreview.downloadButton.root.visibility =
            if (!visible || WhatsAppStatusController.canDownload()) VISIBLE else GONE
    }

    private fun setDownloadInProgress(show: Boolean) {
        // The progress indicator and button text swap, so only one of them shows at a time.
        binding.statusPreview.downloadButton.downloadProgress.visibility = if (show) VISIBLE else GONE
        binding.statusPreview.downloadButton.downloadButtonText.visibility = if (show) GONE else VISIBLE
    }

    /**
     * The sheet starts hidden; startPlayer later expands it.
     */
    private fun setupBottomSheet() {
        val params = binding.pickerContainer.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as? BottomSheetBehavior<*>

        behavior?.apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            isHideable = true
            isDraggable = true

            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        // Reached after a drag down or an animated dismiss; close(false) skips
                        // another animation because the sheet is already gone.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            adapter.setStatuses(emptyList())
                            controller.close(false)
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) {
                        // Scrim opacity follows the share of the sheet on screen; with root height
                        // 2000, sheet y 1000 and height 1500, progress is 1000 / 1500 ≈ 0.67, and
                        // a fully visible sheet gives 1.0, capped at 0.8.
                        val visibleHeight = binding.root.height - bottomSheet.y
                        val progress = visibleHeight / bottomSheet.height
                        binding.scrim.alpha =
                            progress.coerceIn(0f, MAX_SCRIM_ALPHA)
                    }
                },
            )
        }
        binding.pickerContainer.layoutParams = params
    }

    private fun setupAdapter() {
        adapter = WhatsAppStatusAdapter { item, index ->
            onStatusSelected(item, index)
        }
    }

    /**
     * Records the tapped index so next and prev continue from the chosen item.
     */
    private fun onStatusSelected(
        d: WhatsAppStatus,
        index: Int,
    ) {
        showStatus(d)
        controller.setCurrentStatus(d)
        currentIndex = index
    }

    /**
     * Keeps the list for next and prev, and hands the same list to the adapter.
     */
    fun showStatuses(statuses: List<WhatsAppStatus>) {
        this.statuses = statuses
        adapter.setStatuses(statuses)
        binding.emptyState.root.visibility = GONE
        binding.rvStatuses.visibility = VISIBLE
    }

    fun showEmptyState() {
        setLoading(false)
        visibility = VISIBLE
        binding.rvStatuses.visibility = GONE
        binding.emptyState.root.visibility = VISIBLE
    }

    /**
     * Builds a new player on each call; expansion is posted so it runs on a later pass of the
     * message queue, after the view has been made visible.
     */
    fun startPlayer() {
        visibility = VISIBLE
        player = ExoPlayer
            .Builder(context)
            .build()
            .apply { repeatMode = Player.REPEAT_MODE_ALL }

        binding.root.post {
            expandPicker()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Receives system volume changes only while the view is attached.
        context.registerReceiver(
            volumeChangeReceiver,
            IntentFilter("android.media.VOLUME_CHANGED_ACTION"),
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Any exception from unregistering is ignored.
        try {
            context.unregisterReceiver(volumeChangeReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Passes the loading flag to the adapter and shows the grid in place of the empty state.
     */
    fun setLoading(value: Boolean) {
        adapter.setLoading(value)
        binding.rvStatuses.visibility = VISIBLE
        binding.emptyState.root.visibility = GONE
    }

    /**
     * An animated dismiss hides the sheet, whose callback then calls close(false); otherwise the
     * whole view goes straight to GONE. In both cases the player is stopped, released and set to
     * null.
     */
    fun dismiss(shouldAnimate: Boolean) {
        if (shouldAnimate) {
            setPickerState(BottomSheetBehavior.STATE_HIDDEN)
        } else {
            visibility = GONE
        }
        binding.statusPreview.root.visibility = GONE
        try {
            player?.stop()
            player?.release()
            player = null
        } catch (e: Exception) {
        }
    }

    /**
     * Order matters: setupUi reads the adapter that setupAdapter creates, and both need the
     * controller.
     */
    fun attachController(controller: WhatsAppStatusController) {
        this.controller = controller
        setupAdapter()
        setupUi()
    }

    /**
     * Works on the RecyclerView's current adapter; with a span count of 3, a type 1 or type 3 item
     * takes 3 columns and every other item takes 1.
     */
    private class StatusSpanSizeLookup(
        private val recyclerView: RecyclerView,
        private val view: WhatsAppStatusView,
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(i: Int): Int {
            val adapter = recyclerView.adapter!!
            // View types 1 and 3 take the full row
            return when (adapter.getItemViewType(i)) {
                1, 3 -> view.spanCount
                else -> 1
            }
        }
    }

    companion object {
        /**
         * DEFAULT_SIZE goes to calculateSpanCount, and MAX_SPANS caps its result.
         */
        private const val DEFAULT_SIZE = 2
        private const val MAX_SPANS = 6
        private const val MAX_SCRIM_ALPHA = 0.8f
    }
}
