package app.settings.bridge;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import logging.LogUtils;
import tasks.HideRunnable;
import app.ui.error.VoiceUiState;
import app.voice.LanguageVariant;
import app.settings2.SettingsItemView;

/**
 * Phase and setting helpers.
 */
public final class AccessibilityUtils {
    /**
     * True for the preparing, ready-for-speech, listening and fetching phases, and false for the
     * error, fix-TTS, hidden and tap-to-speak phases. Any other subtype throws NoWhenBranchMatchedException,
     * so a new phase must be added to one of the lists.
     */
    public static boolean isSupportedAction(VoiceUiState.VoicePhase phase) {
        if (phase instanceof VoiceUiState.VoicePhase.PreparingPhase) {
            return true;
        }
        if (phase instanceof VoiceUiState.VoicePhase.ReadyForSpeechPhase) {
            return true;
        }
        if (phase instanceof VoiceUiState.VoicePhase.ListeningPhase) {
            return true;
        }
        if (phase instanceof VoiceUiState.VoicePhase.FetchingPhase) {
            return true;
        }
        if ((phase instanceof VoiceUiState.VoicePhase.ErrorPhase) || (phase instanceof VoiceUiState.VoicePhase.FixTtsPhase) || (phase instanceof VoiceUiState.VoicePhase.HiddenPhase) || (phase instanceof VoiceUiState.VoicePhase.TapToSpeakPhase)) {
            return false;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Maps a settings type code to its value class: 0 gives boolean, 1 gives int and 2 gives
     * Object. -1 and unknown codes are logged through ErrorLogger and return null, so callers must
     * handle null.
     */
    public static Class settingsClass(int settingsType) {
        if (settingsType == -1) {
            LogUtils.reportError("settingsType is required");
        } else if (settingsType == 0) {
            return Boolean.TYPE;
        } else {
            if (settingsType == 1) {
                return Integer.TYPE;
            }
            if (settingsType == 2) {
                return Object.class;
            }
            LogUtils.reportError("Invalid settingsType");
        }
        return null;
    }

    /**
     * Only the hidden phase is invisible. Every other listed phase is visible. Unknown subtypes
     * throw NoWhenBranchMatchedException.
     */
    public static boolean isVisibleAction(VoiceUiState.VoicePhase phase) {
        if (phase instanceof VoiceUiState.VoicePhase.HiddenPhase) {
            return false;
        }
        if ((phase instanceof VoiceUiState.VoicePhase.ErrorPhase) || (phase instanceof VoiceUiState.VoicePhase.FetchingPhase) || (phase instanceof VoiceUiState.VoicePhase.FixTtsPhase) || (phase instanceof VoiceUiState.VoicePhase.ListeningPhase) || (phase instanceof VoiceUiState.VoicePhase.PreparingPhase) || (phase instanceof VoiceUiState.VoicePhase.ReadyForSpeechPhase) || (phase instanceof VoiceUiState.VoicePhase.TapToSpeakPhase)) {
            return true;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Does nothing when the item has no highlight view. Otherwise it hides the view at once by
     * alpha and posts a HideRunnable to run 500 ms later.
     */
    public static void hideHighlight(SettingsItemView ssItem) {
        View highlightView = ssItem.getHighlightView();
        if (highlightView == null) {
            return;
        }
        highlightView.setAlpha(0.0f);
        highlightView.postDelayed(new HideRunnable(1, highlightView), 500L);
    }

    /**
     * Picks the label resource for the variant. OTHER shares the English label. A null variant
     * makes the switch throw NullPointerException. An unlisted variant throws
     * NoWhenBranchMatchedException.
     */
    public static int labelForStyle(VoiceUiState.VoicePhase voicePhase, LanguageVariant languageVariant) {
        switch (languageVariant) {
            case NATIVE:
                return voicePhase.getNativeLabelRes();
            case OTHER:
            case ENGLISH:
                return voicePhase.getEnglishLabelRes();
            case ROMANIZED:
                return voicePhase.getRomanizedLabelRes();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
