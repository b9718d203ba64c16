package language;

/** A language picked in a voice language source. */
public final class VoiceLanguageSelection {
    public final VoiceLanguage language;

    public VoiceLanguageSelection(VoiceLanguage language) {
        this.language = language;
    }
}
