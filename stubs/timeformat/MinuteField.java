package timeformat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** kotlinx-datetime's minute directive under the decompiled name: appends the minute with its padding. */
public final class MinuteField implements Function1<Object, Unit> {
    public final Padding padding;

    public MinuteField(Padding padding) {
        this.padding = padding;
    }

    @Override
    public Unit invoke(Object builder) {
        ((DateTimeFormatBuilder.WithTime) builder).minute(padding);
        return Unit.INSTANCE;
    }
}
