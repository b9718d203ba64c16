/*
 * Callback chosen by kind. Kind 0 ignores its argument, shows a toast from a string resource and
 * returns Unit; any other kind handles a DialogEvent argument and returns whatever handle gives
 * back.
 */
package app.keyboardlayout;

import com.clusterdev.malayalamkeyboard.R;

import kotlin.Unit;

import dialogs.DialogEvent;

import kotlin.jvm.functions.Function1;

import toast.ToastHelper;

/** Adapter for lambda actions/callbacks with a single argument. */
public final class ToastOrAction implements Function1 {
    public final int kind;

    public ToastOrAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                ToastHelper.showResource(R.string.not_available_in_this_text_field);
                return Unit.INSTANCE;
            default:
                DialogEvent dialogEvent = (DialogEvent) arg;
                // arg must be a DialogEvent here, or the cast throws ClassCastException.
                return dialogEvent.handle();
        }
    }
}
