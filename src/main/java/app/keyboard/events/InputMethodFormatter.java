package app.keyboard.events;

import android.view.inputmethod.InputMethodInfo;

import kotlin.jvm.functions.Function1;

/** Formats an enabled keyboard for the user properties (kind 0): its package name. */
public final class InputMethodFormatter implements Function1 {
    public final int kind;

    public InputMethodFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object info) {
        return ((InputMethodInfo) info).getPackageName();
    }
}
