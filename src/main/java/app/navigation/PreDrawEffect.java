/*
 * Body of a DisposableEffect for a View. It wraps the view and the sheetOpen state in an
 * AttachedStateListener and registers that as a pre-draw listener. It returns an
 * AttachedListenerDisposer holding the same view and listener for cleanup.
 */
package app.navigation;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class PreDrawEffect implements Function1 {
    public final View $view;
    public final MutableState sheetOpen$delegate;

    public PreDrawEffect(View view, MutableState sheetOpen) {
        this.$view = view;
        this.sheetOpen$delegate = sheetOpen;
    }

    @Override
    public final Object invoke(Object obj) {
        ((DisposableEffectScope) obj).getClass();
        final View view = this.$view;
        final AttachedStateListener viewListener = new AttachedStateListener(view, this.sheetOpen$delegate);
        ViewTreeObserver observer = view.getViewTreeObserver();
        // Registration is skipped when the view returns no observer.
        if (observer != null) {
            observer.addOnPreDrawListener(viewListener);
        }
        return new AttachedListenerDisposer(view, viewListener);
    }
}
