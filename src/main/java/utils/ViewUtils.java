package utils;

import android.view.View;

/** Listeners set on views in one call. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** A click on view runs action. */
    public static void setOnClickAction(View view, Runnable action) {
        view.setOnClickListener(clicked -> action.run());
    }

    public static void setTouchHandler(View view, View.OnTouchListener handler) {
        view.setOnTouchListener(handler);
    }
}
