package downloadstatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The status saver dialog's dismissal (kind 0): the StatusController hides its dialog. */
public final class DismissAction implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public DismissAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        ((StatusController) target).hideDialog();
        return Unit.INSTANCE;
    }
}
