package wordstats;

/**
 * Counts the words committed in the current input session by kind. The native word count runs
 * for the life of the instance; milestones are logged from it.
 */
public final class WordStats {
    private static WordStats instance;
    public int englishWords;
    /** Romanized native words, typed by voice. */
    public int romanizedWords;
    private int nativeLayoutWords;
    private int gestureWords;
    public int nativeWords;

    private WordStats() {}

    public static synchronized WordStats getInstance() {
        if (instance == null) {
            instance = new WordStats();
        }
        return instance;
    }

    public void countEnglishWord() {
        englishWords++;
    }

    public void countNativeLayoutWord() {
        nativeLayoutWords++;
    }

    public void countGestureWord() {
        gestureWords++;
    }

    public void countNativeWord() {
        nativeWords++;
    }

    /** Words are counted while the stats live: from the first getInstance until release. */
    public static synchronized boolean isEnabled() {
        return instance != null;
    }

    public int getNativeWordCount() {
        return nativeWords;
    }

    /** Clears the session counts; the native word count is kept. */
    public void reset() {
        englishWords = 0;
        romanizedWords = 0;
        nativeLayoutWords = 0;
        gestureWords = 0;
    }

    /** Drops the instance when the service goes away. */
    public void release() {
        synchronized (WordStats.class) {
            instance = null;
        }
    }
}
