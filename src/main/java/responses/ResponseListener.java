package responses;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The answer to a report the app only sends: nothing in it is used. */
public final class ResponseListener implements Function1<Object, Unit> {
    @Override
    public Unit invoke(Object response) {
        return Unit.INSTANCE;
    }
}
