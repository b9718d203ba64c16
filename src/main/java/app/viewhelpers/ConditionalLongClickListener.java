package app.viewhelpers;

import android.view.View;

/**
 * A long-click listener that hands the press to its delegate while enabled; a disabled one leaves
 * the press unconsumed.
 */
public final class ConditionalLongClickListener implements View.OnLongClickListener {
    public final boolean enabled;
    public final View.OnLongClickListener delegate;

    public ConditionalLongClickListener(boolean enabled, View.OnLongClickListener delegate) {
        this.enabled = enabled;
        this.delegate = delegate;
    }

    @Override
    public final boolean onLongClick(View view) {
        return enabled && delegate.onLongClick(view);
    }
}
