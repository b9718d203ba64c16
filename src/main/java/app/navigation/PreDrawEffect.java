package app.navigation;

import android.view.View;
import android.view.ViewTreeObserver;

import functions.BooleanCallback;

import runtime.DisposableScope;
import runtime.MutableValueState;

/**
 * The effect body registers a pre-draw listener on the view and returns its disposer.
 */
public final class PreDrawEffect implements BooleanCallback {
    public final View $view;
    public final MutableValueState sheetOpen$delegate;

    public PreDrawEffect(View view, MutableValueState sheetOpen) {
        this.$view = view;
        this.sheetOpen$delegate = sheetOpen;
    }

    @Override
    public final Object invoke(Object obj) {
        ((DisposableScope) obj).getClass();
        final View view = this.$view;
        final AttachedStateListener viewListener = new AttachedStateListener(view, this.sheetOpen$delegate);
        ViewTreeObserver observer = view.getViewTreeObserver();
        // Registration is skipped when there is no observer, but the disposer is still returned.
        if (observer != null) {
            observer.addOnPreDrawListener(viewListener);
        }
        // The disposer gets the same listener instance, so disposal refers to the one registered
        // here.
        return new AttachedListenerDisposer(view, viewListener);
    }
}
