package views;

import android.view.View;

/**
 * Told once when a lazily inflated view has been inflated, before the view is handed out.
 */
public interface InflateListener {
    void onInflated(View view);
}
