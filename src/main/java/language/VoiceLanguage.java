package language;

/** A language by its name, with the recognizer's language code, or null when it has no voice input. */
public final class VoiceLanguage {
    public final String voiceCode;
    public final String displayName;

    public VoiceLanguage(String voiceCode, String displayName) {
        this.voiceCode = voiceCode;
        this.displayName = displayName;
    }
}
