package phases;

import app.ui.error.VoiceUiState.VoicePhase;
import app.voice.LanguageVariant;

/**
 * What the voice phases share: the mic is on in every phase but the hidden one, the error phases
 * are the ErrorPhase ones, and a phase's label is the one for the variant shown.
 */
public final class VoicePhaseDefaults {
    private VoicePhaseDefaults() {}

    public static boolean isMicEnabled(VoicePhase phase) {
        return !(phase instanceof VoicePhase.HiddenPhase);
    }

    public static boolean isError(VoicePhase phase) {
        return phase instanceof VoicePhase.ErrorPhase;
    }

    /** English and romanized input have their own labels; native and other languages the native one. */
    public static int getLabelRes(VoicePhase phase, LanguageVariant style) {
        switch (style) {
            case ENGLISH:
                return phase.getEnglishLabelRes();
            case ROMANIZED:
                return phase.getRomanizedLabelRes();
            default:
                return phase.getNativeLabelRes();
        }
    }
}
