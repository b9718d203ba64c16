package failures;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A report the app only sends that failed: the error is logged, nothing is retried. */
public final class FailureListener implements Function1<Object, Unit> {
    @Override
    public Unit invoke(Object error) {
        Log.w("FailureListener", String.valueOf(error));
        return Unit.INSTANCE;
    }
}
