package viewutil;

import android.view.View;

/** Click listeners set on views found in an inflated layout. */
public final class ClickUtils {
    private ClickUtils() {}

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
