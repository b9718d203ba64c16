/*
 * Restart block for JobUtils.composeIcon. It keeps the modifier, the callback and the caller's
 * original flags, and reruns the composable with bit 0 set through ChangedFlags.update. The
 * integer it receives is ignored.
 */
package app.ui2;

public final class ComposeIconFunction implements functions.BinaryCallback {
    public final ui.UiModifier modifier;
    public final functions.BooleanCallback callback;
    public final int flags;

    public ComposeIconFunction(int i, ui.UiModifier modifier, functions.BooleanCallback callback) {
        this.modifier = modifier;
        this.callback = callback;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composeScope0, Object object1) {
        ((Integer) object1).intValue();
        JobUtils.composeIcon(changes.ChangedFlags.update(flags | 1), modifier, callback, (runtime.ComposeScope) composeScope0);
        return base.Unit.INSTANCE;
    }
}
