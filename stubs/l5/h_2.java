package l5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.UtcOffsetFormat;

/** kotlinx-datetime's format build under the R8 name the code gives it: d builds an offset builder's steps into the served library's format. */
public final class h_2 {
    private h_2() {}

    public static UtcOffsetFormat d(rv.s0_2.a_2 builder) {
        return UtcOffsetFormat.Companion.build(format -> {
            for (Function1<Object, ?> step : builder.steps) {
                step.invoke(format);
            }
            return Unit.INSTANCE;
        });
    }
}
