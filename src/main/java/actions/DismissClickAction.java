package actions;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Kind 0: the switch-bug report dialog's dismiss button; runs the dialog's close action. */
public final class DismissClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((Function0) target).invoke();
    }
}
