package errors;

import kotlin.jvm.functions.Function1;

/** A request's error listener: hands the failure on to the handler it was made with. */
public final class ErrorListener implements Function1 {
    public final Function1 handler;

    public ErrorListener(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object error) {
        return handler.invoke(error);
    }
}
