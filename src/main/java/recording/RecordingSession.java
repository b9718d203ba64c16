package recording;

import java.util.UUID;

/**
 * One voice-typing input kept for voice-data analytics: the editor's package, the text typed and
 * the name of the audio file in the cache folder.
 */
public final class RecordingSession {
    public final String packageName;
    public final boolean isEnglish;
    /** Custom voice streams raw audio chunks; the system recognizer is recorded as 3GPP. */
    public final boolean usesRawAudio;
    public final String fileName;
    public String transcript = "";
    public boolean streamMuted;
    /** Cleared when the final results arrive. */
    public boolean isPartial = true;
    /** Set when no audio could be recorded. */
    public boolean audioUnavailable;

    public RecordingSession(String packageName, boolean usesRawAudio, boolean isEnglish) {
        this.packageName = packageName;
        this.usesRawAudio = usesRawAudio;
        this.isEnglish = isEnglish;
        this.fileName = UUID.randomUUID() + (usesRawAudio ? ".wav" : ".3gp");
    }
}
