package common;

/** Called when a dialog, sheet or request the listener waits on is closed. */
public interface CloseListener {
    void onClose();
}
