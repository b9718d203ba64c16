package touchlog;

/** The last MAX_ENTRIES key touches (x, y and key code), oldest overwritten first. */
public final class TouchLog {
    static final int MAX_ENTRIES = 100;
    private static final int[] entries = new int[MAX_ENTRIES * 3];
    private static int next;

    private TouchLog() {}

    public static synchronized void record(int x, int y, int code) {
        int index = next % MAX_ENTRIES * 3;
        entries[index] = x;
        entries[index + 1] = y;
        entries[index + 2] = code;
        next++;
    }
}
