package photothemes;

import kotlin.jvm.functions.Function1;

/** Hands a request's parsed answer to its handler. */
public final class SuccessCallback implements Function1 {
    public final Function1 handler;

    public SuccessCallback(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object result) {
        return handler.invoke(result);
    }
}
