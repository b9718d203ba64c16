package common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.util.Log;

/** A request's failure callback. Kind 3 (the only one made, a report's): the failure is logged. */
public final class FailureCallback implements Function1<Object, Unit> {
    public final int kind;

    public FailureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object error) {
        Log.w("FailureCallback", "report failed: " + error);
        return Unit.INSTANCE;
    }
}
