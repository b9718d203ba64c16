package app.ui;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The custom sticker screen's "discard?" panel and its two buttons. */
public final class DismissConfirmBinding {
    public final ConstraintLayout root;
    public final Button btnCancel;
    public final Button btnDismiss;
    public final ConstraintLayout dismissConfirmLayout;

    public DismissConfirmBinding(ConstraintLayout root, Button btnCancel, Button btnDismiss,
            ConstraintLayout dismissConfirmLayout) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnDismiss = btnDismiss;
        this.dismissConfirmLayout = dismissConfirmLayout;
    }
}
