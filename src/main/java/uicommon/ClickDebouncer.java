package uicommon;

import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.View;

/** Click listeners that let through no click within an interval of the last one passed on. */
public final class ClickDebouncer {
    public static final ClickDebouncer Companion = new ClickDebouncer();

    private ClickDebouncer() {}

    /**
     * Clicks on view reach listener, except those within intervalMs of the last one passed on when
     * debounce is set; haptic adds the keyboard tap feedback to each click passed on.
     */
    public final void setOnClickListener(View view, View.OnClickListener listener, long intervalMs,
            boolean debounce, boolean haptic) {
        long[] lastClick = {-1L};
        view.setOnClickListener(clicked -> {
            long now = SystemClock.elapsedRealtime();
            if (debounce && lastClick[0] >= 0 && now - lastClick[0] < intervalMs) {
                return;
            }
            lastClick[0] = now;
            if (haptic) {
                clicked.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            }
            listener.onClick(clicked);
        });
    }
}
