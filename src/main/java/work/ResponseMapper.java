package work;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Parses a response (kind 1: an upload whose server answers with no body, so there is nothing to
 * read).
 */
public final class ResponseMapper implements Function1 {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object response) {
        return Unit.INSTANCE;
    }
}
