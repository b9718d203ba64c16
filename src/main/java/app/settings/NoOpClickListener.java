package app.settings;

import android.view.View;

/**
 * Set during ExplainerStateUpdater's reset so old button actions stop firing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    // Ignores clicks; used to clear a previously set action.
    @Override
    public final void onClick(View view) {
    }
}
