package timeformat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** kotlinx-datetime's hour directive under the decompiled name: appends the hour with its padding. */
public final class HourField implements Function1<Object, Unit> {
    public final Padding padding;

    public HourField(Padding padding) {
        this.padding = padding;
    }

    @Override
    public Unit invoke(Object builder) {
        ((DateTimeFormatBuilder.WithTime) builder).hour(padding);
        return Unit.INSTANCE;
    }
}
