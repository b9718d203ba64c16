package sync;

/**
 * Switches that hold back what the app sends: uploads, logging and tracking. RawAnalytics drops a
 * keyboard session while any of them is on. All are off until something sets the holder's state.
 */
public final class SyncFlags {
    public final boolean suppressUpload;
    public final boolean suppressLogging;
    public final boolean suppressTracking;

    public SyncFlags(boolean suppressUpload, boolean suppressLogging, boolean suppressTracking) {
        this.suppressUpload = suppressUpload;
        this.suppressLogging = suppressLogging;
        this.suppressTracking = suppressTracking;
    }

    /** The current flags (AppSettings.syncHolder). */
    public static final class Holder {
        public volatile SyncFlags state = new SyncFlags(false, false, false);
    }
}
