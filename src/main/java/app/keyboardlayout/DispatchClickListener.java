/*
 * Routes a view click by kind. Kind 0 passes the view to a ToastOrAction, which LayoutItemView
 * uses on disabled items, and other kinds open a media search target.
 */
package app.keyboardlayout;

import android.view.View;

import mediasearch.MediaSearchTarget;

import mediaui.MediaUiCallback;

/** Adapter for lambda onClick callbacks with a single view argument. */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ToastOrAction) target).invoke(view);
                return;
            default:
                // The target must also implement MediaUiCallback, or the cast below throws
                // ClassCastException.
                MediaSearchTarget mediaSearchTarget = (MediaSearchTarget) target;
                ((MediaUiCallback) mediaSearchTarget).open();
                return;
        }
    }
}
