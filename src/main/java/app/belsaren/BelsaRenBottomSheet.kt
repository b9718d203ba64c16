/*
 * Plays a video passed in the ARG_VIDEO_URL argument inside a bottom sheet and reports how the
 * sheet ended to resultListener. onCreateView builds the binding, onViewCreated relies on that
 * binding to set up the PlayerController and click handlers, and onDestroyView releases the player
 * and drops the binding. As the video plays, the countdown button's background fills in, and a
 * replay overlay appears when it finishes. The isCompleted and isSkipped flags are shared between
 * the click handler, the player callbacks and onDismiss, which reports both.
 */
package app.belsaren

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.coroutineScope
import androidx.media3.common.PlaybackException
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import app.base.BaseBottomSheet
import app.evnefen.OnPauseCollectionCreated
import app.serialization.PlayerController
import app.theme.isActivityStarted
import app.ui.ButtonBinding
import app.ui.BelsaRenBinding
import app.view.setOnClick
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.settings.AppSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BelsaRenBottomSheet : BaseBottomSheet(0) {

    /**
     * Called once from onDismiss and then cleared, so a later dismiss reports nothing.
     */
    internal var resultListener: HintDismissedListener? = null

    private var binding: BelsaRenBinding? = null
    private var videoController: PlayerController? = null
    /**
     * Set only by the got-it click; once true, progress updates and player errors no longer act.
     */
    private var isCompleted = false
    /**
     * Set only when playback fails before the got-it click, just before the sheet dismisses
     * itself.
     */
    private var isSkipped = false
    /**
     * Invoked 500 ms after the got-it click, and only if the host activity is still started then.
     */
    internal var countdownListener: OnPauseCollectionCreated? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.choose_hint_bottom_sheet_layout,
            container,
            false,
        )

        // Every one of these views must be in the layout; a missing one fails with its resource name
        fun findRequired(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id),
                )

        val btnCountdown = ButtonBinding.bind(findRequired(R.id.btnCountdown))
        val btnGotIt = ButtonBinding.bind(findRequired(R.id.btnGotIt))
        // Looked up only so a missing view fails early; the binding does not keep it.
        findRequired(R.id.cardVideo)
        findRequired(R.id.ivWarning)
        // These casts throw ClassCastException if the layout declares a different view type for
        // the ID.
        val muteButton = findRequired(R.id.muteButton) as AppCompatImageButton
        findRequired(R.id.playButton)
        val playerView = findRequired(R.id.playerView) as PlayerView
        val replayOverlay = findRequired(R.id.replayOverlay) as FrameLayout
        val tvWarning = findRequired(R.id.tvWarning) as TextView

        val root = view as NestedScrollView
        binding =
            BelsaRenBinding(
                root,
                btnCountdown,
                btnGotIt,
                muteButton,
                playerView,
                replayOverlay,
                tvWarning,
            )

        return root
    }

    override fun onDestroyView() {
        // Releasing before clearing the binding is safe for the player callbacks because they
        // reach views through binding?.
        videoController?.release()
        videoController = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without the argument the sheet shows an unconfigured layout and no player is created, so
        // onDestroyView has nothing to release.
        val videoUrl = arguments?.getString(ARG_VIDEO_URL) ?: return
        // Non-null only because onCreateView always assigns the binding before this runs.
        val viewBinding = binding!!

        viewBinding.btnCountdown.container.setBackgroundResource(
            R.drawable.xiaomi_choose_hint_button_top_progress_bg,
        )
        viewBinding.tvWarning.text =
            getString(R.string.choose_hint_text, getString(R.string.app_name))

        val controller = PlayerController(
            context = requireContext(),
            playerView = viewBinding.playerView,
        ).apply {
            addMediaItem(videoUrl)
            progressListener = ::onVideoProgressChanged
            completionListener = {
                binding?.replayOverlay?.visibility = View.VISIBLE
            }
            // A failure before the got-it click dismisses the sheet, so onDismiss reports
            // completed false and skipped true. After the click, errors are ignored.
            errorListener = { _: PlaybackException ->
                if (!isCompleted) {
                    isSkipped = true
                    dismiss()
                }
                true
            }
            play()
        }
        videoController = controller

        viewBinding.btnGotIt.container.setBackgroundResource(
            R.drawable.evnefen_v6_button_background_active,
        )
        viewBinding.btnGotIt.text.setTextColor(
            requireContext().getColor(R.color.white),
        )
        viewBinding.btnGotIt.text.text =
            getString(R.string.xiaomi_choose_hint_button_text)
        viewBinding.btnCountdown.text.text = getString(R.string.xiaomi_countdown_text)

        // isCompleted is set at once, so any dismiss from now on reports completion. The listener
        // call waits on the view lifecycle scope and is dropped if the view is destroyed first.
        viewBinding.btnGotIt.root.setOnClick {
            isCompleted = true
            // Captured before the delay so the started check tests the activity that was attached
            // at click time.
            val host = requireActivity()

            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                delay(500)

                if (!host.isActivityStarted) {
                    return@launch
                }

                countdownListener?.onPauseCollectionCreated()
            }
        }

        viewBinding.muteButton.setOnClick {
            // Flips the stored flag first, so updateMuteState reads the new value for both volume
            // and icon.
            AppSettings.saveIsMutedSetting(!AppSettings.isMuted())
            updateMuteState(controller)
        }

        // Hidden at start; only completionListener shows it again.
        viewBinding.replayOverlay.visibility = View.GONE
        viewBinding.replayOverlay.setOnClick {
            binding?.replayOverlay?.visibility = View.GONE
            // Hides the overlay and replays from the start; progress resumes filling the countdown
            // bar while isCompleted is false.
            controller.restart()
        }

        // Applies the stored mute setting to the new player before any click.
        updateMuteState(controller)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultListener?.onDismissed(isCompleted, isSkipped)
        resultListener = null
    }

    private fun onVideoProgressChanged(position: Long, duration: Long) {
        if (!isCompleted) {
            val progress =
                (
                    binding!!.btnCountdown.container.background as?
                        android.graphics.drawable.LayerDrawable
                )?.findDrawableByLayerId(
                    android.R.id.progress,
                )
            // Scales position to the 0 to 10000 drawable level range; for example, 3000 of 12000
            // ms gives 0.25 × 10000 = 2500. Nothing updates unless the background is a
            // LayerDrawable with an android.R.id.progress layer.
            progress?.level = ((position.toFloat() / duration) * 10000).toInt()
        }
    }

    /**
     * Sets volume to 0 or 1 and swaps the icon to match. It needs a live binding, so it must not
     * run after onDestroyView.
     */
    fun updateMuteState(controller: PlayerController) {
        controller.player.volume = if (AppSettings.isMuted()) 0f else 1f

        binding!!.muteButton.setImageResource(
            if (AppSettings.isMuted()) {
                R.drawable.volume_off
            } else {
                R.drawable.volume_on
            },
        )
    }

    companion object {
        const val ARG_VIDEO_URL = "arg_video_url"
    }
}
