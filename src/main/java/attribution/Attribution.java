package attribution;

import com.ixtebex.settings.AppSettings;

import util.WordCounter;

/**
 * Native words the keyboard typed for the user, by source. The voice count grows with each
 * voice input; record stores it under the source's key.
 */
public final class Attribution {
    /** Set when a count changed and is not stored yet. */
    public boolean pending;
    public int voiceWordCount;
    public AttributionSource attributionVoice = new AttributionSource("attribution_voice_words");

    public Attribution() {
        this.voiceWordCount = AppSettings.instance.prefs.getInt(attributionVoice.key, 0);
    }

    public static int countWords(String text) {
        return WordCounter.countWords(text, true);
    }

    public void record(AttributionSource source) {
        AppSettings.instance.prefs.edit().putInt(source.key, voiceWordCount).apply();
        pending = false;
    }
}
