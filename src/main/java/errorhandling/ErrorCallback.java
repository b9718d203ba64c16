package errorhandling;

import kotlin.jvm.functions.Function1;

/** Hands a request's error to its handler (kind 1: the photo-theme analytics upload). */
public final class ErrorCallback implements Function1 {
    public final int kind;
    public final Function1 handler;

    public ErrorCallback(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object error) {
        return handler.invoke(error);
    }
}
