package theme;

import android.view.View;

import views.InflateListener;

/**
 * The callback a ViewInflater runs on the view it has just inflated. Kind 0 hands the view to an
 * InflateListener; no other kind is used.
 */
public final class InflateCallback {
    public final int kind;
    public final Object target;

    public InflateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onInflated(View view) {
        switch (this.kind) {
            case 0:
                ((InflateListener) this.target).onInflated(view);
                return;
            default:
                throw new IllegalStateException("Unknown inflate callback kind " + this.kind);
        }
    }
}
