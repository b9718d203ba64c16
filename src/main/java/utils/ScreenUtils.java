package utils;

import android.content.Context;

/** Screen sizes. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Width of the screen in pixels, in the current orientation. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
