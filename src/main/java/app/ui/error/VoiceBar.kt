package app.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.voice.LanguageVariant
import app.voice.VoiceTypingController
import com.ixtebex.settings.AppSettings
import theme.ThemeColors

/**
 * The keyboard's voice bar: while voice typing is on (any phase but hidden), VoiceTopBar covers the
 * top bar. Back cancels voice typing, the mic and the listening button stop or restart it, and a
 * language pick restarts listening in that language.
 */
@Composable
fun VoiceBar(controller: () -> VoiceTypingController?) {
    val state by VoiceTypingController.voiceState.collectAsState()
    val voice = controller()
    if (!state.isVoiceModeActive || voice == null) return
    Box(Modifier.fillMaxWidth().background(Color(ThemeColors.current.palette.background))) {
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
    }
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
