package fonts;

/**
 * The keyboard's font state. Voice typing sets voice mode as it starts: the recogniser's text is
 * committed as it was recognised, in no custom font.
 */
public final class FontManager {
    public boolean voiceMode;

    public void setVoiceMode(boolean voiceMode) {
        this.voiceMode = voiceMode;
    }
}
