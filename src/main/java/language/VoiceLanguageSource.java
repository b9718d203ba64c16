package language;

/**
 * Where voice typing takes its language from: while the source is enabled, its selection's
 * language is the one recognised.
 */
public abstract class VoiceLanguageSource {
    public boolean isEnabled;

    /** The selected language, or null when none is selected. */
    public abstract VoiceLanguageSelection getSelection();
}
