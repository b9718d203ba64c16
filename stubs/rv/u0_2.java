package rv;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;

/**
 * kotlinx-datetime's format lambdas that R8 merged under this name; kind 0, the one the code
 * makes, is the ISO offset's alternative parsing: a plain "z".
 */
public final class u0_2 implements Function1<Object, Unit> {
    public final int kind;

    public u0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object builder) {
        ((DateTimeFormatBuilder) builder).chars("z");
        return Unit.INSTANCE;
    }
}
