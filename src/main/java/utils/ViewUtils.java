package utils;

import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.View;

/** Listeners set on views in one call. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setClickAction(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Clicks on view reach listener, except those that come within 500 ms of the last one passed on. */
    public static void setThrottledClickListener(View view, View.OnClickListener listener) {
        long[] lastClick = {-1L};
        view.setOnClickListener(clicked -> {
            long now = SystemClock.elapsedRealtime();
            if (lastClick[0] >= 0 && now - lastClick[0] < 500) {
                return;
            }
            lastClick[0] = now;
            listener.onClick(clicked);
        });
    }

    /** A throttled click (as above) that also gives a haptic tap; a null listener clears the click. */
    public static void setSafeOnClickListenerWithHaptics(View view, View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        setThrottledClickListener(view, clicked -> {
            clicked.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            listener.onClick(clicked);
        });
    }

    public static void setLongClickListener(View view, View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
    }

    /** Taps on the root itself, outside the children that take their own clicks, reach listener. */
    public static void setRootClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** A click on view runs action. */
    public static void setOnClickAction(View view, Runnable action) {
        view.setOnClickListener(clicked -> action.run());
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnTap(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setTouchHandler(View view, View.OnTouchListener handler) {
        view.setOnTouchListener(handler);
    }
}
