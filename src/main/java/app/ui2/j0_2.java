package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback that drops its argument and runs target (kind 1: a media send's
 * failure listener that runs the quick message's onFinished).
 */
public final class j0_2 implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public j0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object result) {
        ((Function0<?>) target).invoke();
        return Unit.INSTANCE;
    }
}
