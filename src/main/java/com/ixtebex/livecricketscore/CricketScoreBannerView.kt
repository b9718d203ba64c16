/*
 * Renders a live cricket score banner by switching among seven mutually exclusive containers
 * (error, loading, stages, play, break, empty, refreshing) and filling them from MatchInfo and
 * BannerMessage. setController must run first: it stores the controller whose config supplies the
 * banner colors, wires the share, close and retry buttons to controller callbacks, and attaches
 * the ball-by-ball adapter. showMatchInfo then picks a layout by match state and binds the scores.
 * It either writes the message lines or, when the message carries an ad, loads the ad image
 * through Glide with a timeout on a main-thread Handler, falling back to the message or reporting
 * false. setState drives looping three-dot fade animations for the loading and refreshing
 * containers, and reset cancels pending timeouts, image requests and animations and forgets the
 * current match.
 */
package com.ixtebex.livecricketscore

import qualaria.banner.BannerClickListener
import qualaria.banner.BannerItem
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import cricket.BallByBallAdapter
import cricket.BannerAd
import cricket.BannerMessage
import cricket.BowlingInfo
import cricket.MatchInfo
import cricket.MatchState
import cricket.MessageType
import databinding.CricketScoreBannerBinding
import databinding.ShareButtonBinding
import utils.setClickListener

class CricketScoreBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleRes) {

    /**
     * Set only by setController; every color getter and click callback reads it, so any layout
     * switch before setController throws UninitializedPropertyAccessException.
     */
    lateinit var viewController: CricketScoreViewController

    /** The served banner's item: what a tap on the banner opens (quick messages or its page). */
    @JvmField
    var bannerItem: BannerItem? = null
    /**
     * Inflated with attachToParent true, so the banner's child views are added to this layout as
     * soon as the object is constructed.
     */
    private val binding = CricketScoreBannerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Dot animation for the loading container; kept so setState can tell whether it is already
     * running and cancel it when the state changes.
     */
    private var playAnimator: Animator? = null
    /**
     * Dot animation for the refreshing container, handled the same way as playAnimator.
     */
    private var breakAnimator: Animator? = null

    /**
     * True while a play ad with a background color has painted playBackground; applyPrimaryColors
     * then leaves that background alone so a color refresh does not overwrite the ad's color, and
     * showPlayLayout clears the flag.
     */
    private var hasAdBackground = false

    /**
     * Main-thread handler whose only delayed task here is the ad-image timeout;
     * loadImageWithGlide, its listener and reset all call removeCallbacksAndMessages(null), which
     * drops every pending callback on this handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Empty until setController fills it with the four share buttons, so setShareLoading called
     * before then changes nothing.
     */
    private var shareViews: Array<ShareButtonBinding> = arrayOf()

    /**
     * Feeds rvBallByBall; it gets items from setBallByBallStatusInfo and its text color from
     * applyTextColors.
     */
    private val adapter = BallByBallAdapter(context)

    /**
     * Set at the start of showMatchInfo and cleared by reset; click handlers return early while it
     * is null, and the ad-shown report and bowling-info message read it.
     */
    internal var currentlyShowingMatchInfo: MatchInfo? = null

    /**
     * Each color getter reads viewController.config at call time rather than caching, so a later
     * config change takes effect on the next layout switch.
     */
    private fun getBannerBackgroundColor(): Int = viewController.config.appearance.colors.bannerBackground

    private fun getBannerPrimaryColor(): Int = viewController.config.appearance.colors.bannerPrimary

    private fun getBannerSecondaryColor(): Int = viewController.config.appearance.colors.bannerSecondary

    private fun getTextColor(): Int = viewController.config.appearance.colors.text

    private fun getTextSecondaryHighColor(): Int = viewController.config.appearance.colors.textSecondaryHigh

    private fun getTextSecondaryLowColor(): Int = viewController.config.appearance.colors.textSecondaryLow

    /**
     * Shows only the empty-state container (with its close and retry buttons), after reapplying
     * all colors.
     */
    fun showBowlingLayout() {
        showLayoutFor(R.id.empty_state)
    }

    /**
     * Shows only the loading container; pair with setState(Loading) to animate its dots.
     */
    fun showPlayLayoutAlt() {
        showLayoutFor(R.id.loading_state)
    }

    /**
     * Shows only the refreshing container; setState(Refreshing) animates its dots.
     */
    fun showBreakLayoutAlt() {
        showLayoutFor(R.id.refreshing_state)
    }

    /**
     * Shows only the error container, which carries close and retry buttons.
     */
    fun showStagesLayoutAlt() {
        showLayoutFor(R.id.error_state)
    }

    /**
     * Only starts or stops the dot animations; it does not change which container is visible.
     */
    fun setState(state: BannerLoadingState) {
        when (state) {
            BannerLoadingState.Loading -> {
                // Cancels the other container's animation first so at most one dot set runs.
                breakAnimator?.cancel()
                // Returns while the loading animation is already running, so repeated Loading
                // calls do not stack a second animator set on the same dots.
                if (playAnimator?.isRunning == true) {
                    return
                }
                // animateIcons starts the set before returning it; keeping the reference lets
                // later calls check and cancel it.
                playAnimator = animateIcons(
                    binding.loadingState.dot1,
                    binding.loadingState.dot2,
                    binding.loadingState.dot3
                )
            }

            // Mirror of the Loading branch for the refreshing dots.
            BannerLoadingState.Refreshing -> {
                playAnimator?.cancel()
                if (breakAnimator?.isRunning == true) {
                    return
                }
                breakAnimator = animateIcons(
                    binding.refreshingState.dot1,
                    binding.refreshingState.dot2,
                    binding.refreshingState.dot3
                )
            }

            else -> {
                // Any other state stops both animations; the dots keep whatever alpha they had
                // when cancelled.
                cancelAnimators()
            }
        }
    }

    /**
     * Leaves container visibility as it is; only pending work and per-match state are dropped.
     */
    fun reset() {
        // Drops a pending ad-image timeout so its fallback cannot run after reset.
        handler.removeCallbacksAndMessages(null)
        // Clearing both ad views cancels in-flight Glide requests; their listeners then see a
        // cleared request and skip the success or failure action.
        Glide.with(context).clear(binding.ivAdPlayState)
        Glide.with(context).clear(binding.ivAdBreakState)
        // From here on, share and ad clicks return early until showMatchInfo runs again.
        currentlyShowingMatchInfo = null
        cancelAnimators()
        setShareLoading(false)
    }

    /**
     * Must be called before any show or state method, since colors and click callbacks go through
     * the controller it stores.
     */
    fun setController(controller: CricketScoreViewController) {
        this.viewController = controller
        setOnClickListener(BannerClickListener(0, this))

        // The four share buttons; tapped, each calls onRootClick, which forwards the current
        // match's share link.
        shareViews = arrayOf(
            binding.ivSharePlayState,
            binding.ivShareStagesState,
            binding.ivShareBreakState,
            binding.ivShareBreakAdsState
        )
        shareViews.forEach { shareView ->
            shareView.root.setClickListener { onRootClick() }
        }

        // Each of these buttons calls onPlayClick, which reports onCloseClicked to the controller.
        val playLayouts: Array<LinearLayout> = arrayOf(
            binding.closeButton1,
            binding.loadingState.closeButton,
            binding.closeButton2,
            binding.errorState.closeButton,
            binding.emptyState.closeButton,
            binding.closeButton3,
            binding.refreshingState.closeButton,
            binding.closeButton4
        )

        playLayouts.forEach { layout ->
            layout.setClickListener { onPlayClick(controller) }
        }

        // Only the error and empty containers have retry buttons; both report onRetryClicked via
        // onBreakClick.
        val breakLayouts: Array<LinearLayout> = arrayOf(
            binding.errorState.retryButton,
            binding.emptyState.retryButton
        )
        breakLayouts.forEach { layout ->
            layout.setClickListener { onBreakClick(controller) }
        }

        // Attached once here; later updates only replace the adapter's items.
        binding.rvBallByBall.setAdapter(adapter)

        // Starts with every share icon visible and every progress bar hidden.
        setShareLoading(false)
    }

    /**
     * Toggles the loading state of all share buttons.
     * When true, the share progress is shown and the share icon hidden.
     */
    fun setShareLoading(loading: Boolean) {
        shareViews.forEach { shareView ->
            shareView.pbLoading.visibility = if (loading) VISIBLE else GONE
            shareView.icShareIconContainer.visibility = if (loading) GONE else VISIBLE
        }
    }

    /**
     * Displays [matchInfo] with [message] in the banner.
     * When the message carries an ad, its image is loaded first; [onResult] receives
     * false when neither the ad nor the message could be shown.
     */
    fun showMatchInfo(
        matchInfo: MatchInfo,
        message: BannerMessage,
        onResult: (Boolean) -> Unit,
    ) {
        // Stored before any branch so ad callbacks, clicks and the bowling-info message can find
        // the match, even for NO_CHANGE.
        currentlyShowingMatchInfo = matchInfo

        // Non-ad branches call onResult(true) before returning; ad branches call it later, from
        // the posted Glide result or from the timeout.
        when (matchInfo.state) {
            MatchState.STAGES -> {
                // For stages the message is written only if it is MULTI_LINE, yet onResult is true
                // for every type.
                showStagesLayout()
                showStagesMessage(message)
                onResult(true)
            }

            MatchState.PLAY -> {
                // Binds scores and switches to the play container before showPlayLayout resets its
                // ad-related views.
                setPlayState(matchInfo)
                showPlayLayout()
                // A non-null ad takes precedence over the message; the message is used only by the
                // fallback if the image fails.
                if (message.ad != null) {
                    showPlayAd(message, onResult)
                } else {
                    showPlayMessage(message)
                    onResult(true)
                }
            }

            MatchState.BREAK -> {
                setBreakState(matchInfo)
                showBreakLayout()
                if (message.ad != null) {
                    showBreakAd(message, onResult)
                } else {
                    showBreakMessage(message)
                    onResult(true)
                }
            }

            // NO_CHANGE keeps the current display and does not call onResult.
            MatchState.NO_CHANGE -> Unit
        }
    }

    // region Private helpers

    private fun bindPlayScores(binding: CricketScoreBannerBinding, matchInfo: MatchInfo) {
        // Requires at least two entries in teamScores; fewer throws IndexOutOfBoundsException.
        val scoreUpdate1 = matchInfo.teamScores[0]
        val scoreUpdate2 = matchInfo.teamScores[1]

        val team1Name = scoreUpdate1.name
        val team2Name = scoreUpdate2.name
        // The batting team gets the main text color and a visible bat icon; the other is dimmed to
        // the secondary-low color, and its bat is INVISIBLE so it keeps its space and the row does
        // not shift.
        if (scoreUpdate1.isBatting) {
            binding.ivTeam1Bat.visibility = VISIBLE
            binding.ivTeam2Bat.visibility = INVISIBLE
            binding.team1Name.setTextColor(getTextColor())
            binding.team1Score.setTextColor(getTextColor())
            binding.team2Name.setTextColor(getTextSecondaryLowColor())
            binding.team2Score.setTextColor(getTextSecondaryLowColor())
        } else {
            binding.ivTeam1Bat.visibility = INVISIBLE
            binding.ivTeam2Bat.visibility = VISIBLE
            binding.team2Name.setTextColor(getTextColor())
            binding.team2Score.setTextColor(getTextColor())
            binding.team1Name.setTextColor(getTextSecondaryLowColor())
            binding.team1Score.setTextColor(getTextSecondaryLowColor())
        }

        binding.team1Name.text = team1Name
        // Score and overs are joined without a space, e.g. score 120 and overs 15.2 give
        // "120(15.2)".
        binding.team1Score.text = "${scoreUpdate1.score}(${scoreUpdate1.overs})"
        binding.team2Name.text = team2Name
        binding.team2Score.text = "${scoreUpdate2.score}(${scoreUpdate2.overs})"

        // Set on every bind from each entry's isStrikethrough, so a flag turning false removes the
        // strike-through again.
        binding.team1Name.paint.isStrikeThruText = scoreUpdate1.isStrikethrough
        binding.team2Name.paint.isStrikeThruText = scoreUpdate2.isStrikethrough
    }

    /**
     * Formats name, wickets-runs and overs, e.g. 2 wickets for 34 runs in 4.0 overs reads "Name
     * 2-34 (4.0)"; it also refreshes the ball-by-ball list from matchInfo.
     */
    private fun bindBowlingInfo(binding: CricketScoreBannerBinding, matchInfo: MatchInfo, bowlingInfo: BowlingInfo) {
        binding.bowlingInfoText.text =
            "${bowlingInfo.name} ${bowlingInfo.wickets}-${bowlingInfo.runs} (${bowlingInfo.overs})"
        setBallByBallStatusInfo(matchInfo.ballByBall)
    }

    private fun bindBreakScores(binding: CricketScoreBannerBinding, matchInfo: MatchInfo) {
        // Reads matchInfo.teams and needs at least two entries; the first entry's batting flag
        // decides which name goes on the batting line.
        val scoreUpdate1 = matchInfo.teams[0]
        val scoreUpdate2 = matchInfo.teams[1]
        if (scoreUpdate1.isBatting) {
            binding.breakBattingTeam.text = scoreUpdate1.name.toString()
            binding.breakBowlingTeam.text = scoreUpdate2.name.toString()
        } else {
            binding.breakBattingTeam.text = scoreUpdate2.name.toString()
            binding.breakBowlingTeam.text = scoreUpdate1.name.toString()
        }
        val match = matchInfo.score
        // With ten wickets down only the runs are shown.
        if (match.wickets > 9) {
            binding.breakScore.text = match.runs.toString()
        } else {
            // Below ten wickets both numbers show, e.g. 250 runs and 7 wickets give "250-7", while
            // 10 wickets give just "250".
            binding.breakScore.text = "${match.runs}-${match.wickets}"
        }

        // The leading space separates the overs from the score text, e.g. " 45.3".
        binding.breakOvers.text = " " + match.overs

        // A null target shows the run rate, e.g. "CRR 5.6"; any target shows e.g. "Target 251".
        if (match.target == null) {
            binding.breakTargetOrRunRate.text = "CRR " + match.runRate
        } else {
            binding.breakTargetOrRunRate.text = "Target " + match.target
        }
    }

    /**
     * Same formatting as bindBreakScores but written into the play container's views; setPlayState
     * calls it alongside bindPlayScores.
     */
    private fun bindBreakScoresAlt(binding: CricketScoreBannerBinding, matchInfo: MatchInfo) {
        val scoreUpdate1 = matchInfo.teams[0]
        val scoreUpdate2 = matchInfo.teams[1]
        if (scoreUpdate1.isBatting) {
            binding.playBattingTeam.text = scoreUpdate1.name
            binding.playBowlingTeam.text = scoreUpdate2.name.toString()
        } else {
            binding.playBattingTeam.text = scoreUpdate2.name
            binding.playBowlingTeam.text = scoreUpdate1.name
        }
        val match = matchInfo.score
        // With ten wickets down only the runs are shown.
        if (match.wickets > 9) {
            binding.playScore.text = match.runs.toString()
        } else {
            binding.playScore.text = "${match.runs}-${match.wickets}"
        }

        binding.playOvers.text = " " + match.overs

        if (match.target == null) {
            binding.playTargetOrRunRate.text = "CRR " + match.runRate
        } else {
            binding.playTargetOrRunRate.text = "Target " + match.target
        }
    }

    /**
     * Paints the primary color behind play messages and both primary backgrounds; playBackground
     * is skipped while an ad background is active.
     */
    private fun applyPrimaryColors() {
        val primaryColor = getBannerPrimaryColor()
        binding.primaryBackground1.setBackgroundColor(primaryColor)
        binding.bowlingInfoContainer.setBackgroundColor(primaryColor)
        binding.playSingleLine.setBackgroundColor(primaryColor)
        binding.playMultiLineContainer.setBackgroundColor(primaryColor)
        if (!hasAdBackground) {
            binding.playBackground.setBackgroundColor(primaryColor)
        }
        binding.primaryBackground2.setBackgroundColor(primaryColor)
    }

    private fun applySecondaryColors() {
        val secondaryColor = getBannerSecondaryColor()
        binding.secondaryBackground1.setBackgroundColor(secondaryColor)
        binding.secondaryBackground2.setBackgroundColor(secondaryColor)
    }

    /**
     * Also recolors the ball-by-ball adapter and, through setIconColor, every close, share, retry,
     * bat and ball icon.
     */
    private fun applyTextColors() {
        val textColor = getTextColor()
        binding.playBattingTeam.setTextColor(textColor)
        binding.playScore.setTextColor(textColor)
        binding.bowlingInfoText.setTextColor(textColor)
        binding.playSingleLine.setTextColor(textColor)
        binding.playLine1.setTextColor(textColor)
        binding.playLine2.setTextColor(textColor)
        binding.breakBattingTeam.setTextColor(textColor)
        binding.primaryText.setTextColor(textColor)
        binding.breakScore.setTextColor(textColor)
        binding.breakSingleLine.setTextColor(textColor)
        binding.breakLine1.setTextColor(textColor)
        binding.breakLine2.setTextColor(textColor)
        binding.stagesLine2.setTextColor(textColor)
        adapter.setTextColor(textColor)
        setIconColor(textColor)
    }

    private fun applySecondaryHighColors() {
        val color = getTextSecondaryHighColor()
        binding.playOvers.setTextColor(color)
        binding.playTargetOrRunRate.setTextColor(color)
    }

    private fun applySecondaryLowColors() {
        val color = getTextSecondaryLowColor()
        binding.secondaryText.setTextColor(color)
        binding.playBowlingTeam.setTextColor(color)
        binding.breakBowlingTeam.setTextColor(color)
        binding.breakOvers.setTextColor(color)
        binding.breakTargetOrRunRate.setTextColor(color)
        binding.stagesLine1.setTextColor(color)
    }

    /**
     * The icon background is a bg_score_icon drawable tinted with the banner background color
     * rather than a flat fill.
     */
    private fun applyBannerBackground() {
        val color = getBannerBackgroundColor()
        binding.bannerBackground.setBackgroundColor(color)
        binding.iconBackground.background = createIconDrawable(this, R.drawable.bg_score_icon, color)
    }

    /**
     * Called from every showLayoutFor, so each layout switch reapplies the whole palette from
     * config; setIconColor, reached through applyTextColors, also resets icons an ad had tinted.
     */
    private fun applyAllColors() {
        applyPrimaryColors()
        applySecondaryColors()
        applyTextColors()
        applyBannerBackground()
        applySecondaryHighColors()
        applySecondaryLowColors()
    }

    /**
     * Tints both the share icon and its progress spinner so the loading state matches the icon
     * color.
     */
    private fun tintShareIcon(binding: ShareButtonBinding, color: Int) {
        binding.ivShareIcon.setImageDrawable(createIconDrawable(this, R.drawable.ic_share, color))
        binding.pbLoading.indeterminateTintList =
            ColorStateList.valueOf(color)
    }

    /**
     * Applies one color to the close, share, retry, bat and ball icons in every container,
     * replacing any ad-specific icon color.
     */
    private fun setIconColor(color: Int) {
        binding.ivPlayClose.setImageDrawable(createIconDrawable(this, R.drawable.ic_close, color))
        binding.ivClose.setImageDrawable(createIconDrawable(this, R.drawable.ic_close, color))
        binding.ivBreakClose.setImageDrawable(createIconDrawable(this, R.drawable.ic_close, color))
        binding.ivCloseAlt.setImageDrawable(createIconDrawable(this, R.drawable.ic_close, color))
        binding.loadingState.ivClose.setImageDrawable(createIconDrawable(this, R.drawable.ic_close, color))
        binding.errorState.ivClose.setImageDrawable(createIconDrawable(this, R.drawable.ic_close, color))
        binding.emptyState.ivClose.setImageDrawable(createIconDrawable(this, R.drawable.ic_close, color))
        binding.refreshingState.ivClose.setImageDrawable(createIconDrawable(this, R.drawable.ic_close, color))
        tintShareIcon(binding.ivSharePlayState, color)
        tintShareIcon(binding.ivShareBreakState, color)
        tintShareIcon(binding.ivShareBreakAdsState, color)
        tintShareIcon(binding.ivShareStagesState, color)
        binding.errorState.ivRetry.setImageDrawable(createIconDrawable(this, R.drawable.ic_retry, color))
        binding.emptyState.ivRetry.setImageDrawable(createIconDrawable(this, R.drawable.ic_retry, color))
        binding.ivTeam1Bat.setImageDrawable(createIconDrawable(this, R.drawable.ic_bat, color))
        binding.ivTeam2Bat.setImageDrawable(createIconDrawable(this, R.drawable.ic_bat, color))
        binding.ivBall.setImageDrawable(createIconDrawable(this, R.drawable.ic_ball, color))
    }

    /**
     * Writes the play scores first, then makes play the only visible container, which also
     * reapplies all colors.
     */
    private fun setPlayState(matchInfo: MatchInfo) {
        bindBreakScoresAlt(binding, matchInfo)
        bindPlayScores(binding, matchInfo)
        showLayoutFor(R.id.play_layout)
    }

    /**
     * Binds the break scores, then makes break the only visible container.
     */
    private fun setBreakState(matchInfo: MatchInfo) {
        bindBreakScores(binding, matchInfo)
        showLayoutFor(R.id.break_layout)
    }

    /**
     * Passes size - 1 to r1, e.g. six balls give 5 and an empty list gives -1.
     */
    private fun setBallByBallStatusInfo(ballByBallUpdate: List<String>) {
        adapter.setItems(ballByBallUpdate)
        binding.rvBallByBall.r1(ballByBallUpdate.size - 1)
    }

    // endregion

    // region Ad rendering

    /**
     * Loads the play ad image and applies its branding via [applyPlayAd].
     * If the image cannot be loaded, [playAdFallback] runs instead.
     */
    private fun showPlayAd(message: BannerMessage, onEngagement: (Boolean) -> Unit) {
        // showMatchInfo calls this only after checking message.ad is non-null.
        val ad = message.ad!!
        val binding = binding
        // Shown before the image loads; if the message fallback applies, playAdFallback's
        // showPlayLayout hides it again.
        binding.playAdContainer.visibility = VISIBLE
        loadAdImage(
            ad = ad,
            view = binding.ivAdPlayState,
            onFailure = { playAdFallback(ad, message, onEngagement) },
            onSuccess = { applyPlayAd(ad, binding, onEngagement) }
        )
    }

    /**
     * Loads the break ad image and applies its branding via [applyBreakAd].
     * If the image cannot be loaded, [breakAdFallback] runs instead.
     */
    private fun showBreakAd(message: BannerMessage, onEngagement: (Boolean) -> Unit) {
        val ad = message.ad!!
        val binding = binding
        // Made visible before loading; showBreakLayout in the fallback hides it again.
        binding.breakAdContainer.visibility = VISIBLE

        loadAdImage(
            ad = ad,
            view = binding.ivAdBreakState,
            onFailure = { breakAdFallback(ad, message, onEngagement) },
            onSuccess = { applyBreakAd(ad, binding, onEngagement) }
        )
    }

    /**
     * Loads the ad image via [loadImageWithGlide].
     * - On success, invokes [onSuccess] and then reports the shown ad to the controller.
     * - On failure or when the image takes longer than a second, invokes [onFailure].
     */
    private fun loadAdImage(
        ad: BannerAd,
        view: ImageView,
        onFailure: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        // Whichever comes first, a Glide result or the timeout, decides the outcome; onSuccess
        // runs before the controller is told the ad was shown.
        loadImageWithGlide(
            context,
            ad.imageUrl,
            view,
            onFailure,
        ) {
            onSuccess()
            // Reads the match stored by showMatchInfo to tag the ad report with its id and name.
            val info = currentlyShowingMatchInfo!!
            viewController.onAdShown(ad, info.matchId, info.matchName)
        }
    }

    private fun applyPlayAd(
        ad: BannerAd,
        binding: CricketScoreBannerBinding,
        onEngagement: (Boolean) -> Unit
    ) {
        // Non-clickable ads get a null listener so a listener left by an earlier clickable ad is
        // removed.
        if (ad.isClickable) {
            binding.ivAdPlayState.setClickListener {
                onPlayAdClick(ad)
            }
        } else {
            binding.ivAdPlayState.setClickListener(null)
        }

        // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on
        // anything else; the ad color covers both the ad container and playBackground, and
        // hasAdBackground stops applyPrimaryColors from repainting the latter.
        if (!ad.backgroundColor.isNullOrEmpty()) {
            binding.playAdContainer.setBackgroundColor(Color.parseColor(ad.backgroundColor))
            binding.playBackground.setBackgroundColor(Color.parseColor(ad.backgroundColor))
            hasAdBackground = true
        }
        // Only the play close and play share icons take the ad's icon color; setIconColor restores
        // them on the next layout switch.
        if (!ad.iconColor.isNullOrEmpty()) {
            binding.ivPlayClose.setImageDrawable(
                tintedIcon(
                    context, R.drawable.ic_close, Color.parseColor(ad.iconColor),
                )
            )
            tintShareIcon(binding.ivSharePlayState, Color.parseColor(ad.iconColor))
        }

        // Ad flags decide share and play-control visibility; the three message views are hidden so
        // only the ad shows.
        binding.ivSharePlayState.root.visibility = if (ad.hideShare) GONE else VISIBLE
        binding.playControls.visibility = if (ad.hidePlayControls) GONE else VISIBLE
        binding.playAdContainer.visibility = VISIBLE
        binding.playSingleLine.visibility = GONE
        binding.playMultiLineContainer.visibility = GONE
        binding.bowlingInfoContainer.visibility = GONE
        // Reports success only after the ad's styling and visibility are in place.
        onEngagement(true)
    }

    private fun applyBreakAd(
        ad: BannerAd,
        binding: CricketScoreBannerBinding,
        onEngagement: (Boolean) -> Unit
    ) {
        if (ad.isClickable) {
            binding.ivAdBreakState.setClickListener {
                onBreakAdClick(ad)
            }
        } else {
            binding.ivAdBreakState.setClickListener(null)
        }

        // Unlike the play ad, only the ad container is recolored and hasAdBackground is not set.
        if (!ad.backgroundColor.isNullOrEmpty()) {
            binding.breakAdContainer.setBackgroundColor(Color.parseColor(ad.backgroundColor))
        }
        if (!ad.iconColor.isNullOrEmpty()) {
            binding.ivBreakClose.setImageDrawable(
                createIconDrawable(
                    this, R.drawable.ic_close, Color.parseColor(ad.iconColor),
                )
            )
            // Tints the ads-state share button, whose visibility also follows hideShare below.
            tintShareIcon(this.binding.ivShareBreakAdsState, Color.parseColor(ad.iconColor))
        }
        this.binding.ivShareBreakAdsState.root.visibility = if (ad.hideShare) GONE else VISIBLE
        // The break scores are hidden while the ad occupies the break container.
        binding.breakContent.visibility = GONE
        binding.breakAdContainer.visibility = VISIBLE
        onEngagement(true)
    }

    private fun breakAdFallback(
        ad: BannerAd,
        data: BannerMessage,
        onEngagement: (Boolean) -> Unit,
    ) {
        // Without showMessageOnFailure the banner reports false and leaves the views as they are,
        // including the ad container made visible in showBreakAd.
        if (!ad.showMessageOnFailure) {
            onEngagement(false)
            return
        }
        // Restores the break content and hides the ad container before writing the message.
        showBreakLayout()
        showBreakMessage(data)
        onEngagement(true)
    }

    private fun playAdFallback(
        ad: BannerAd,
        data: BannerMessage,
        onEngagement: (Boolean) -> Unit,
    ) {
        // Same rule as breakAdFallback, using the play views.
        if (!ad.showMessageOnFailure) {
            onEngagement(false)
            return
        }
        showPlayLayout()
        showPlayMessage(data)
        onEngagement(true)
    }

    /**
     * Returns the break container to its non-ad form: scores and ads-state share visible, ad
     * hidden.
     */
    private fun showBreakLayout() {
        binding.breakContent.visibility = VISIBLE
        binding.ivShareBreakAdsState.root.visibility = VISIBLE
        binding.breakAdContainer.visibility = GONE
    }

    /**
     * Returns the play container to its non-ad form: icons back to the text color, controls and
     * share visible, ad hidden, primary background restored and the ad-background flag cleared.
     */
    private fun showPlayLayout() {
        val binding = this.binding
        setIconColor(getTextColor())
        binding.playControls.visibility = VISIBLE
        binding.playAdContainer.visibility = GONE
        binding.ivSharePlayState.root.visibility = VISIBLE
        // Painted directly because applyPrimaryColors, run earlier through showLayoutFor, skipped
        // playBackground while the flag was set.
        binding.playBackground.setBackgroundColor(getBannerPrimaryColor())
        hasAdBackground = false
    }

    // endregion

    // region Message display

    private fun showLayoutFor(nave: Int) {
        // Reapplies all colors on every switch, so the controller must already be set.
        applyAllColors()
        // Exactly one of the seven containers is visible when nave equals one of these ids; any
        // other id hides all seven.
        binding.errorState.container.visibility = if (nave == R.id.error_state) VISIBLE else GONE
        binding.loadingState.container.visibility = if (nave == R.id.loading_state) VISIBLE else GONE
        binding.stagesLayout.visibility = if (nave == R.id.stages_layout) VISIBLE else GONE
        binding.playLayout.visibility = if (nave == R.id.play_layout) VISIBLE else GONE
        binding.breakLayout.visibility = if (nave == R.id.break_layout) VISIBLE else GONE
        binding.emptyState.container.visibility = if (nave == R.id.empty_state) VISIBLE else GONE
        binding.refreshingState.container.visibility = if (nave == R.id.refreshing_state) VISIBLE else GONE
    }

    private fun showStagesLayout() {
        showLayoutFor(R.id.stages_layout)
    }

    /**
     * SINGLE_LINE needs at least one entry in lines and MULTI_LINE at least two, and null lines
     * throws NullPointerException; unused texts are blanked so stale lines do not reappear when
     * visibility changes.
     */
    private fun showBreakMessage(data: BannerMessage) {
        when (data.type) {
            MessageType.SINGLE_LINE -> {
                binding.breakSingleLine.text = data.lines!![0]
                binding.breakLine1.text = ""
                binding.breakLine2.text = ""
                binding.breakSingleLine.visibility = VISIBLE
                binding.breakLine1.visibility = GONE
                binding.breakLine2.visibility = GONE
            }

            MessageType.MULTI_LINE -> {
                binding.breakSingleLine.text = ""
                binding.breakLine1.text = data.lines!![0]
                binding.breakLine2.text = data.lines!![1]
                binding.breakSingleLine.visibility = GONE
                binding.breakLine1.visibility = VISIBLE
                binding.breakLine2.visibility = VISIBLE
            }

            // BOWLING_INFO leaves the break message views as they were.
            MessageType.BOWLING_INFO -> Unit
        }
    }

    /**
     * Only MULTI_LINE writes the stages message; other types leave its previous text and
     * visibility.
     */
    private fun showStagesMessage(data: BannerMessage) {
        when (data.type) {
            MessageType.MULTI_LINE -> {
                binding.stagesMessage.visibility = VISIBLE
                binding.stagesLine1.text = data.lines!![0]
                binding.stagesLine2.text = data.lines!![1]
            }

            MessageType.SINGLE_LINE -> Unit
            MessageType.BOWLING_INFO -> Unit
        }
    }

    /**
     * Shows one of three mutually exclusive message views and hides the other two.
     */
    private fun showPlayMessage(data: BannerMessage) {
        val binding = this.binding

        when (data.type) {
            MessageType.BOWLING_INFO -> {
                // Uses the bowling info carried by the message and the ball-by-ball list from the
                // stored match.
                bindBowlingInfo(binding, currentlyShowingMatchInfo!!, data.bowlingInfo)
                binding.playSingleLine.visibility = GONE
                binding.playMultiLineContainer.visibility = GONE
                binding.bowlingInfoContainer.visibility = VISIBLE
            }

            MessageType.SINGLE_LINE -> {
                binding.playSingleLine.text = data.lines!![0]
                binding.playLine1.text = ""
                binding.playLine2.text = ""
                binding.bowlingInfoContainer.visibility = GONE
                binding.playMultiLineContainer.visibility = GONE
                binding.playSingleLine.visibility = VISIBLE
            }

            MessageType.MULTI_LINE -> {
                binding.playSingleLine.text = ""
                binding.playLine1.text = data.lines!![0]
                binding.playLine2.text = data.lines!![1]
                binding.playSingleLine.visibility = GONE
                binding.bowlingInfoContainer.visibility = GONE
                binding.playMultiLineContainer.visibility = VISIBLE
            }
        }
    }
    // endregion

    // region Listeners

    private fun onRootClick() {
        // Shared by all four share buttons.
        notifyMatchInfoClick()
    }

    private fun onPlayAdClick(ad: BannerAd) {
        // Ignored after reset, when no match is stored.
        val info = currentlyShowingMatchInfo ?: return
        viewController.onAdClicked(ad, info.matchId, info.matchName)
    }

    private fun onBreakAdClick(ad: BannerAd) {
        val info = currentlyShowingMatchInfo ?: return
        viewController.onAdClicked(ad, info.matchId, info.matchName)
    }

    companion object {
        /**
         * Throws NullPointerException if the resource id yields no drawable; the tint goes through
         * DrawableCompat so it also applies on older API levels.
         */
        fun tintedIcon(context: Context, @DrawableRes icon: Int, @ColorInt iconColor: Int): Drawable {
            val drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, icon)!!)
            DrawableCompat.setTint(drawable, iconColor)
            return drawable
        }
    }

    /**
     * Cancel leaves each dot at its current alpha; the references stay so setState can still check
     * isRunning.
     */
    private fun cancelAnimators() {
        breakAnimator?.cancel()
        playAnimator?.cancel()
    }

    /**
     * Takes the view only to reach its context.
     */
    private fun createIconDrawable(
        view: CricketScoreBannerView,
        @DrawableRes drawableId: Int,
        @ColorInt color: Int
    ) = tintedIcon(view.context, drawableId, color)

    private fun loadImageWithGlide(
        context: Context,
        url: String?,
        view: ImageView,
        onFailure: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        // Both callbacks return false so Glide still sets the resource or error on the view; each
        // removes the timeout before posting its action.
        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                // Cancels the timeout so onFailure is not run a second time for the same load.
                handler.removeCallbacksAndMessages(null)
                // Posted to the view's queue and run only if the request is still live, so a load
                // that reset or the timeout already cleared does nothing.
                view.post { target.runWhenNotCached { onFailure() } }
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                handler.removeCallbacksAndMessages(null)
                // Same guard as the failure path; after reset has cleared the view, a late success
                // is dropped.
                view.post { target.runWhenNotCachedReady { onSuccess() } }
                return false
            }
        }

        // Gives up on the image and falls back when it has not loaded within a second.
        handler.removeCallbacksAndMessages(null)
        // The timeout clears the view first, which cancels the request, so later Glide callbacks
        // find it cleared and skip their action.
        handler.postDelayed(
            {
                Glide.with(context).clear(view)
                onFailure()
            },
            1000L
        )

        // Cancels any earlier request on this view before starting the new one with the listener.
        Glide.with(context).clear(view)
        Glide.with(context).load(url).listener(requestListener).into(view)
    }

    /**
     * Bound to every close button in setController; reports onCloseClicked.
     */
    private fun onPlayClick(viewController: CricketScoreViewController) {
        viewController.onCloseClicked()
    }

    /**
     * Bound to the retry buttons of the error and empty containers.
     */
    private fun onBreakClick(viewController: CricketScoreViewController) {
        viewController.onRetryClicked()
    }

    private fun notifyMatchInfoClick() {
        // Nothing is sent when no match is stored or the match has no share link.
        val info = currentlyShowingMatchInfo ?: return
        val matchLink = info.shareLink ?: return
        viewController.onShareClicked(matchLink)
    }

    // Runs the action only while the target's request has not been cleared.
    private fun Target<*>?.runWhenNotCached(action: () -> Unit) {
        // A null target or request makes the expression null, which is not false, so the action is
        // skipped then too.
        if (this?.request?.isCleared == false) action()
    }

    /**
     * Same check as runWhenNotCached, used on the success path.
     */
    private fun Target<*>?.runWhenNotCachedReady(action: () -> Unit) {
        if (this?.request?.isCleared == false) action()
    }

    /**
     * Expects at least three views; only the first three are animated.
     */
    private fun animateIcons(
        vararg icons: View
    ): AnimatorSet {
        val set = AnimatorSet()

        // Five alpha keyframes over 2000 ms sit 500 ms apart: the first dot fades in over 0–500
        // ms, holds, and fades out over 1500–2000 ms.
        val icon1Animator = ObjectAnimator.ofFloat(
            icons[0],
            "alpha", 0f, 1f, 1f, 1f, 0f
        ).setDuration(2000).apply {
            // INFINITE with RESTART replays from alpha 0, so the cycle repeats until setState or
            // reset cancels it.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }

        // The second dot stays hidden until 500 ms, is fully shown by 1000 ms and fades out with
        // the others.
        val icon2Animator = ObjectAnimator.ofFloat(
            icons[1],
            "alpha", 0f, 0f, 1f, 1f, 0f
        ).setDuration(2000).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }

        // The third dot shows only between 1000 and 1500 ms, so the dots light up one after
        // another in each cycle.
        val icon3Animator = ObjectAnimator.ofFloat(
            icons[2],
            "alpha", 0f, 0f, 0f, 1f, 0f
        ).setDuration(2000).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }

        // Played together so the three timelines stay in step; starting here means the caller
        // receives a running set.
        set.playTogether(icon1Animator, icon2Animator, icon3Animator)
        set.start()

        return set
    }
    // endregion
}
