package utils;

/** The stage the keyboard service's start has reached, as the service records it. */
public final class StartupTracker {
    public static int state;

    private StartupTracker() {
    }
}
