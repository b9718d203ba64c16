package app.ui.error

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.voice.LanguageVariant
import app.voice.VoiceTypingController
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.settings.AppSettings
import com.ixtebex.voice.VoiceErrorPopupConfig
import theme.ThemeColors

/**
 * The keyboard's voice bar: while voice typing is on (any phase but hidden), VoiceTopBar covers the
 * top bar, with the speaking animation while listening. Back cancels voice typing, the mic and the listening button stop or restart it, and a
 * language pick restarts listening in that language.
 */
@Composable
fun VoiceBar(controller: () -> VoiceTypingController?) {
    val state by VoiceTypingController.voiceState.collectAsState()
    val voice = controller()
    if (!state.isVoiceModeActive || voice == null) return
    Box(Modifier.fillMaxWidth().background(Color(ThemeColors.palette.voiceBar.value))) {
        LanguageSelectorKt.VoiceTopBar(
            state.phase, state.targetLayout, state.inputMode,
            { voice.cancelVoiceInput() },
            { voice.toggleVoiceInput() },
            { voice.cancelVoiceInput() },
            { variant -> selectVariant(voice, variant) },
            { voice.toggleVoiceInput() },
            { voice.toggleVoiceInput() },
            currentComposer, 0,
        )
        // While the recognizer hears speech, the speaking animation pulses over the bar's middle.
        if (state.phase is VoiceUiState.VoicePhase.ListeningPhase) {
            Box(Modifier.align(Alignment.Center).testTag("voiceMicSpeaking")) {
                VoiceMicSpeakingKt.VoiceMicSpeaking(Modifier, currentComposer, 0)
            }
        }
    }
    // A popup error shows its panel under the bar: what went wrong, and the button that fixes it.
    val popup = state.popupConfig ?: return
    val context = LocalContext.current
    Box(Modifier.padding(top = dimensionResource(R.dimen.top_view_height)).fillMaxWidth().background(Color(ThemeColors.current.palette.background))) {
        ErrorScreenKt.ErrorPanel(popup.title, popup.body, popup.actionLabel, { openPopupAction(context, popup) }, currentComposer, 0)
    }
}

/** A popup error's button: the page its config names opens, outside the keyboard. */
fun openPopupAction(context: Context, popup: VoiceErrorPopupConfig) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(popup.actionUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Voice typing in another language: the setting changes and listening starts over in it. */
fun selectVariant(voice: VoiceTypingController, variant: LanguageVariant) {
    AppSettings.instance.keyboardSettings.voiceVariant = variant
    voice.resetRecognizer()
    VoiceTypingController.VoiceTypingHelper.setState(
        VoiceUiState(VoiceUiState.VoicePhase.TapToSpeakPhase.INSTANCE, voice.resolveLanguageConfig()),
    )
    voice.startListening()
}
