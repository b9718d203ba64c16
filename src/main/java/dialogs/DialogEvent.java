package dialogs;

import android.app.Dialog;

import kotlin.Unit;

/** A dialog the keyboard hands on to be shown; handle shows it. */
public final class DialogEvent {
    public final Dialog dialog;

    public DialogEvent(Dialog dialog) {
        this.dialog = dialog;
    }

    public Object handle() {
        dialog.show();
        return Unit.INSTANCE;
    }
}
