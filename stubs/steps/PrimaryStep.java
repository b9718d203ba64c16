package steps;

import app.billing.ui.MultiActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
import kotlinx.datetime.format.Padding;

/**
 * kotlinx-datetime's format lambdas merged under this name; kind 2, the one the code makes, is the
 * ISO time's seconds: ':' and the second, then optionally the fraction (MultiActionHandler kind 2).
 */
public final class PrimaryStep implements Function1<Object, Unit> {
    public final int kind;

    public PrimaryStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object builder) {
        DateTimeFormatBuilder.WithTime time = (DateTimeFormatBuilder.WithTime) builder;
        time.chars(":");
        time.second(Padding.ZERO);
        DateTimeFormatBuilderKt.optional(time, "", new MultiActionHandler(2));
        return Unit.INSTANCE;
    }
}
