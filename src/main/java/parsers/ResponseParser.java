package parsers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A request's answer parser. Kind 1 (the only one made): the answer's body is not read. */
public final class ResponseParser implements Function1<Object, Object> {
    public final int kind;

    public ResponseParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object source) {
        return Unit.INSTANCE;
    }
}
