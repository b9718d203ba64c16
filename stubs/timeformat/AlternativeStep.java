package timeformat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kotlinx-datetime's format lambdas merged under this name; kind 0, the one the code makes, is the
 * ISO time's alternative without seconds: it appends nothing.
 */
public final class AlternativeStep implements Function1<Object, Unit> {
    public final int kind;

    public AlternativeStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object builder) {
        return Unit.INSTANCE;
    }
}
