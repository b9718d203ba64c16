package panel;

import android.content.Context;

/**
 * The panel that opens over the suggestion strip, and the hint that points at it. A fresh input
 * view starts with both closed; a restart keeps them.
 */
public final class PanelController {
    private boolean open;
    private boolean hintShown;

    public PanelController(Context context) {
    }

    /** After the text or the suggestions changed, the hint no longer applies. */
    public void refresh() {
        hintShown = false;
    }

    /** Closes the panel and its hint. */
    public void close() {
        open = false;
        hintShown = false;
    }

    /** Closes the panel only. */
    public void closePanel() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isHintShown() {
        return hintShown;
    }

    /** The panel or its hint is on screen. */
    public boolean isActive() {
        return open || hintShown;
    }

    public void onStartInputView(boolean restarting) {
        if (!restarting) {
            close();
        }
    }
}
