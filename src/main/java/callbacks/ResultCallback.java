package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A request's success callback. Kind 3 (the only one made, a report's): nothing follows the answer. */
public final class ResultCallback implements Function1<Object, Unit> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
