package selection;

import android.content.Context;

/**
 * Text selection mode over the keys (the keys move and extend the selection), and the hint that
 * introduces it. A new input, a panel or a dismissal of the popups ends both.
 */
public final class SelectionTracker {
    private boolean active;
    private boolean showingHint;

    public SelectionTracker(Context context) {}

    public void reset() {
        active = false;
        showingHint = false;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isShowingHint() {
        return showingHint;
    }
}
