/*
 * Shows a grid of achievement badges and plays an unlock ceremony for each badge that is unlocked
 * but not yet marked seen. onCreate reads the badge list from BadgeManager, reads it again each
 * time the activity reaches RESUMED, and passes it to BadgesScreen. BadgesScreen owns one
 * MediaPlayer, an audioPlayed flag and a modal bottom sheet, and shares the player and the flag
 * with every BadgeItem. Each BadgeItem runs its own reveal bounce, starts the shared tone at most
 * once, then marks its badge seen. When the tone ends, the screen checks whether every badge is
 * unlocked and seen; if so it shows the completion sheet, confetti and a second sound.
 */
package com.ixtebex.badges

import analytics.Analytics
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActivityNavigator
import app.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import events.AnalyticsEvent
import feedback.FeedbackManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.EdgeToEdgeHelper

class BadgesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.setup(this, false, false)
        super.onCreate(savedInstanceState)
        Analytics.logEvent(AnalyticsEvent.BADGE_PAGE_OPEN)
        setContent {
            // This first read happens during composition. repeatOnLifecycle also runs its block on
            // the first RESUMED, so the list is read a second time right after the screen opens,
            // and again after every later resume.
            var badgesState by remember { mutableStateOf(BadgeManager.getAllBadges()) }
            val lifecycleOwner = LocalLifecycleOwner.current
            // Reload the badges every time the screen is resumed
            LaunchedEffect(Unit) {
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    badgesState = BadgeManager.getAllBadges()
                }
            }

            // Font scale is pinned to 1 and density is kept, so the user's system font size does
            // not enlarge any sp text on this screen, while dp sizes scale as usual.
            CompositionLocalProvider(LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f)) {
                BadgesScreen(badgesState)
            }
        }
    }

    /**
     * The pop animations are the ones recorded when ActivityNavigator started this activity.
     * Because they are applied inside finish, the back icon gets them too, since it calls finish.
     */
    override fun finish() {
        super.finish()
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BadgesScreen(badges: List<BadgeModel>) {
        // skipHalfExpanded makes the sheet move straight between Hidden and Expanded, each time
        // with the 600 ms FastOutSlowIn tween.
        val sheetState =
                rememberModalBottomSheetState(
                        initialValue = ModalBottomSheetValue.Hidden,
                        animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                        skipHalfExpanded = true,
                )
        val scope = rememberCoroutineScope()
        val context: Context = LocalContext.current
        // This one flag is passed to every BadgeItem, so only the first badge to start its reveal
        // plays the unlock tone, even when several badges are revealed at once.
        val audioPlayed = remember { mutableStateOf(false) }
        // remember has no key, so this is worked out only from the badges in the first
        // composition. Later reloads do not change it; only the player's completion listener sets
        // it. Example: with 6 badges all unlocked and seen at open, it starts true, so confetti
        // loops at once and no sheet is shown.
        var allUnlocked by
                remember { mutableStateOf(badges.count { it.isUnlocked() && it.isBadgeSeen() } == badges.size) }

        val insets = WindowInsets.systemBars.union(WindowInsets.displayCutout)

        // Created once for this screen. The completion listener counts the badges list captured at
        // this point, not any list passed in by a later reload.
        val player = remember {
            MediaPlayer.create(context, R.raw.level_raised_tone).apply {
                setOnCompletionListener {
                    // Once every badge is unlocked and seen, show the completion sheet with a fanfare
                    if (badges.count { it.isUnlocked() && it.isBadgeSeen() } == badges.size) {
                        allUnlocked = true
                        scope.launch { sheetState.show() }
                        // This second player releases itself when it finishes, apart from the
                        // screen's own player and its dispose handling.
                        val tadaPlayer = MediaPlayer.create(context, R.raw.level_tada)
                        tadaPlayer.setOnCompletionListener { tadaPlayer.release() }
                        tadaPlayer.start()
                    }
                    // The tone player is released after its first playback ends, so the unlock
                    // tone can play once per screen.
                    release()
                }
            }
        }

        // Frees the player when the screen leaves composition. This covers a tone that never
        // started, or one still playing when the activity closes.
        DisposableEffect(player) {
            onDispose { player?.release() }
        }

        // Light status bar icons while the sheet is shown; the sheet hides itself after 10 seconds
        LaunchedEffect(sheetState.targetValue) {
            // Keyed on targetValue, not currentValue, so the status bar icons change as soon as
            // the sheet starts to move. Any change of target cancels the pending 10 second delay.
            if (sheetState.targetValue != ModalBottomSheetValue.Hidden) {
                setLightStatusBars(true)
                delay(10000)
                // The hide runs in the screen's scope rather than inside this effect. hide()
                // changes targetValue, which restarts this effect; an animation awaited inside the
                // effect would be cancelled along with it.
                scope.launch { sheetState.hide() }
            } else {
                setLightStatusBars(false)
            }
        }

        // The animation below gets null until allUnlocked is true, so the loaded confetti draws
        // nothing before then.
        val confettiComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti))

        ModalBottomSheetLayout(
                sheetContent = {
                    AllBadgesCompleteOverlay(insets) {
                        scope.launch { sheetState.hide() }
                    }
                },
                sheetState = sheetState,
                sheetShape =
                        RoundedCornerShape(
                                topStart = 20.dp,
                                topEnd = 20.dp,
                        ),
                scrimColor = Color.Black.copy(alpha = 0.8f),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Image(
                        painterResource(R.drawable.badges_bg),
                        null,
                        modifier =
                                Modifier.fillMaxSize().graphicsLayer {
                                    // A 5% scale makes the background draw slightly past the Box
                                    // on every side, beyond the crop already done by
                                    // ContentScale.Crop.
                                    scaleX = 1.05f
                                    scaleY = 1.05f
                                },
                        contentScale = ContentScale.Crop,
                )
                // With Int.MAX_VALUE iterations, the confetti keeps looping for as long as the
                // screen is shown.
                LottieAnimation(
                        if (allUnlocked) confettiComposition else null,
                        modifier = Modifier.fillMaxSize(),
                        iterations = Int.MAX_VALUE,
                )

                // Only horizontal insets become padding here. Top and bottom are handled by the
                // spacers inside, while the background and confetti in the outer Box still reach
                // under the system bars.
                Column(
                        modifier =
                                Modifier.padding(
                                        insets.only(WindowInsetsSides.Horizontal)
                                                .asPaddingValues()
                                )
                ) {
                    // windowInsetsTopHeight takes only the top side of these insets, so this
                    // spacer is as tall as the status bar or cutout.
                    Spacer(Modifier.windowInsetsTopHeight(insets.only(WindowInsetsSides.Vertical)))
                    Spacer(Modifier.height(8.dp))
                    IconButton(onClick = { finish() }) {
                        Icon(
                                ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
                                contentDescription = "Close Settings",
                                tint = Color.White,
                        )
                    }

                    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                        Text(
                                "Badges",
                                color = Color.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                        )
                        Spacer(Modifier.height(16.dp))
                        Text(
                                "Your achievements from everyday typing",
                                color = Color.White,
                                fontSize = 14.sp,
                        )
                        Spacer(Modifier.height(16.dp))

                        Box(
                                modifier =
                                        Modifier.background(
                                                        Color(0xFFF7F7F7),
                                                        RoundedCornerShape(16.dp),
                                                )
                                                .padding(6.dp)
                        ) {
                            // Despite its name, this holds the largest measured cell height in
                            // pixels, shared by all cells of the grid. 0 means nothing has been
                            // measured yet, so cells keep their natural height until the first
                            // layout pass.
                            var columnWidth by remember { mutableStateOf(0) }

                            // Three fixed columns, so each cell is one third of the box width
                            // inside its 6.dp padding.
                            LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                                items(badges) { badge ->
                                    val itemModifier =
                                            if (columnWidth > 0) {
                                                // Pixels are converted back to dp before use.
                                                // Example: a tallest cell of 330 px at density 2.75
                                                // gives 120.dp to every BadgeItem. The value only
                                                // grows, so cells never shrink back.
                                                Modifier.height(with(LocalDensity.current) { columnWidth.toDp() })
                                            } else {
                                                Modifier
                                            }
                                    Box(
                                            modifier =
                                                    Modifier.fillMaxWidth()
                                                            // Every cell grows to the tallest cell measured so far
                                                            .onGloballyPositioned {
                                                                if (it.size.height > columnWidth) {
                                                                    columnWidth = it.size.height
                                                                }
                                                            }
                                    ) {
                                        BadgeItem(
                                                badge = badge,
                                                modifier = itemModifier,
                                                audioPlayed = audioPlayed,
                                                player = player,
                                        )
                                    }
                                }
                            }
                        }

                        Spacer(Modifier.windowInsetsBottomHeight(insets.only(WindowInsetsSides.Bottom)))
                    }
                }
            }
        }
    }

    private fun setLightStatusBars(enabled: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = enabled
    }

    /**
     * Content of the completion sheet: a header image over a white panel with a message and a
     * Finish button. The panel is padded by the bottom inset so it stays above the navigation bar.
     */
    @Composable
    fun AllBadgesCompleteOverlay(insets: WindowInsets, onTap: () -> Unit) {
        Column(
                modifier = Modifier.padding(insets.only(WindowInsetsSides.Bottom).asPaddingValues()),
                verticalArrangement = Arrangement.Center,
        ) {
            Image(
                    painterResource(R.drawable.popup_bg),
                    null,
                    modifier = Modifier.fillMaxWidth().graphicsLayer {
                        scaleX = 1.01f
                        scaleY = 1.01f
                    },
                    contentScale = ContentScale.FillBounds,
            )

            Column(
                    modifier = Modifier.background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(24.dp))
                Text(
                        "All badges collected!",
                        color = Color.Black,
                        fontSize = 22.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                        "You're a true keyboard champion 🎉",
                        color = Color.Black,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The button only calls onTap, and the screen passes a hide there. The targetValue
                // effect then sets the status bar icons back to dark.
                Button(
                        onClick = { onTap() },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors =
                                ButtonDefaults.buttonColors(
                                        backgroundColor = colorResource(R.color.ic_keyboard_btn_run),
                                        contentColor = Color.White,
                                ),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 12.dp),
                ) {
                    Icon(painter = rememberVectorPainter(image = Icons.Filled.Check), null)
                    Text("Finish")
                }
                Spacer(modifier = Modifier.height(14.dp))
            }
        }
    }

    /**
     * Draws one badge cell and runs its reveal. The tap handling, the Lottie overlay and the
     * progress bar all use state remembered per cell, while the player and audioPlayed are shared
     * by every cell on the screen.
     */
    @Composable
    fun BadgeItem(
            badge: BadgeModel,
            modifier: Modifier,
            audioPlayed: MutableState<Boolean>,
            player: MediaPlayer?,
    ) {
        val scope = rememberCoroutineScope()
        // True means a tap is accepted. A tap sets it false, and a coroutine sets it true again
        // after 2500 ms.
        var unlockPending by remember { mutableStateOf(true) }
        val context = LocalContext.current
        val view = LocalView.current
        val badgeUnlocked = badge.isUnlocked()
        val finalIcon = badge.challenge.getAchievementIcon()
        val challengeMessage = badge.challenge.getChallengeMessage(context)
        // Starts true for a badge already seen, which skips the reveal. The tap Lottie is drawn
        // only while this is true.
        var animationPlayed by remember { mutableStateOf(badge.isBadgeSeen()) }
        val revealScale = remember { Animatable(1f) }
        // An unlocked badge not yet seen starts with the locked placeholder. The reveal swaps in
        // the final icon at the smallest point of the bounce.
        var iconRevealed by remember { mutableStateOf(badgeUnlocked && badge.isBadgeSeen()) }
        var showLottie by remember { mutableStateOf(false) }
        val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.badge_win))
        // restartOnPlay makes every tap replay from the start. With one iteration, progress
        // reaches exactly 1f, which the effect below uses to turn the overlay off.
        val lottieProgress by
                animateLottieCompositionAsState(
                        composition = lottieComposition,
                        isPlaying = showLottie,
                        restartOnPlay = true,
                        iterations = 1,
                )

        // Hide the Lottie overlay once it has played to the end
        LaunchedEffect(lottieProgress) {
            if (lottieProgress == 1f && showLottie) {
                showLottie = false
            }
        }

        // Reveal a badge that was unlocked but not seen yet
        LaunchedEffect(badgeUnlocked) {
            if (badgeUnlocked && !animationPlayed) {
                // The effect is keyed on badgeUnlocked, so it also runs if a reload after a resume
                // turns this badge to unlocked. It waits 600 ms before the reveal starts.
                delay(600)

                // The unlock sound plays only once per screen
                if (!audioPlayed.value) {
                    audioPlayed.value = true
                    // player is nullable here, so a null player skips the tone and the reveal
                    // still goes on. When the tone ends, it triggers the all-collected check in
                    // BadgesScreen.
                    player?.start()
                }

                // Bounce the icon while swapping the locked icon for the badge
                revealScale.animateTo(0.8f, animationSpec = tween(100))
                iconRevealed = true
                revealScale.animateTo(1.2f, animationSpec = tween(150))
                revealScale.animateTo(0.95f, animationSpec = tween(100))
                revealScale.animateTo(1.05f, animationSpec = tween(80))
                revealScale.animateTo(1.0f, animationSpec = tween(60))
                animationPlayed = true
                // The seen flag and BadgeManager.onBadgeSeen are set only after the whole bounce.
                // If the screen closes mid-animation, the effect is cancelled at a suspension
                // point, so the badge stays unseen and plays its reveal again next time.
                badge.setBadgeSeen(true)
                BadgeManager.onBadgeSeen()
            }
        }

        // list_left_icon is the placeholder image shown until the reveal sets iconRevealed.
        val iconRes = if (!iconRevealed) R.drawable.list_left_icon else finalIcon
        Column(
                modifier =
                        modifier
                                .padding(4.dp)
                                .background(
                                    Color.White,
                                    RoundedCornerShape(8.dp),
                                )
                                .padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box {
                Image(
                        painter = painterResource(iconRes),
                        contentDescription = challengeMessage,
                        modifier =
                                Modifier.fillMaxWidth()
                                        .aspectRatio(1f)
                                        .graphicsLayer {
                                            scaleX = revealScale.value
                                            scaleY = revealScale.value
                                        }
                                        .clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null,
                                        ) {
                                            // Taps are ignored until the 2.5 second cooldown is over
                                            if (unlockPending) {
                                                unlockPending = false
                                                // This is set on every accepted tap, even for a
                                                // locked badge. Lottie progress then still runs to
                                                // 1f and the effect above clears the flag, but the
                                                // overlay is drawn only when animationPlayed is
                                                // true, so a locked badge shows just the toast.
                                                if (!showLottie) {
                                                    showLottie = true
                                                }
                                                val message =
                                                        if (badgeUnlocked)
                                                                "You've unlocked this badge!"
                                                        else
                                                                "Complete the task to unlock this badge"
                                                Toast.makeText(
                                                                context,
                                                                message,
                                                                Toast.LENGTH_SHORT,
                                                        )
                                                        .show()
                                                // Each accepted tap also calls performFeedback on
                                                // the host view, so feedback is limited by the same
                                                // 2.5 second cooldown as the toast.
                                                FeedbackManager.getInstance().performFeedback(view)
                                                scope.launch {
                                                    delay(2500)
                                                    unlockPending = true
                                                }
                                            }
                                        },
                )
                // The overlay is the same square size as the icon and is drawn above it inside the
                // Box.
                if (showLottie && animationPlayed) {
                    LottieAnimation(
                            composition = lottieComposition,
                            progress = { lottieProgress },
                            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            // The two weighted spacers share any height left over when the cell is stretched to
            // the tallest cell's height, so the message stays centred vertically.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                    text = challengeMessage,
                    color = Color.Black,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The counter and bar are shown only for locked badges whose target is above 1, so a
            // single-step challenge shows only its message.
            if (!badgeUnlocked && badge.challenge.target > 1) {
                Spacer(
                        modifier = Modifier.height(8.dp),
                )
                // Example: unlockCount 3 and target 10 give "3/10" followed by the challenge unit.
                Text(
                        text = "${badge.unlockCount}/${badge.challenge.target} ${badge.challenge.unit}",
                        color = Color.Gray,
                        fontSize = 8.sp,
                        textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(6.dp))

                // unlockCount becomes a Float before dividing, so 3 out of 10 gives 0.3 and not
                // the integer result 0.
                LinearProgressIndicator(
                        progress = badge.unlockCount.toFloat() / badge.challenge.target,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF008069),
                        backgroundColor = Color(0xFFD6D6D6),
                        strokeCap = StrokeCap.Round,
                )
            }
        }
    }
}
