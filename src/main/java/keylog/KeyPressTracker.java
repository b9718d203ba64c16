package keylog;

/**
 * Counts the keys pressed in one input view session, and how many of them were deletes (-5).
 * A restart of the same field keeps counting.
 */
public final class KeyPressTracker {
    private int keyCount;
    private int deleteCount;

    public void onStartInputView(boolean restarting) {
        if (!restarting) {
            keyCount = 0;
            deleteCount = 0;
        }
    }

    public void onKey(int code) {
        keyCount++;
        if (code == -5) {
            deleteCount++;
        }
    }

    public void onFinishInputView() {
        keyCount = 0;
        deleteCount = 0;
    }

    public int getKeyCount() {
        return keyCount;
    }

    public int getDeleteCount() {
        return deleteCount;
    }
}
