package compat;

import android.view.View;

/**
 * Runs an action once, when its view is next attached to a window, then stops listening.
 */
public final class OnAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final Action action;

    public interface Action {
        void onAttached(View view);
    }

    public OnAttachListener(View view, Action action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onViewAttachedToWindow(View attached) {
        this.view.removeOnAttachStateChangeListener(this);
        this.action.onAttached(this.view);
    }

    @Override
    public void onViewDetachedFromWindow(View detached) {
    }
}
