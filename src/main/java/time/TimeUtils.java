package time;

/** Whole periods elapsed since a past time. */
public final class TimeUtils {
    /** How many whole periods of periodMs have passed since startMs (the day number for a day). */
    public static long dayOf(long startMs, long periodMs) {
        return (System.currentTimeMillis() - startMs) / periodMs;
    }
}
