package callbacks;

import app.voice.LanguageVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A language option's tap: kind 1 picks the romanized variant for the callback. */
public final class VariantCallback implements Function0<Unit> {
    public final int kind;
    public final Function1<? super LanguageVariant, Unit> callback;

    public VariantCallback(int kind, Function1<? super LanguageVariant, Unit> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 1) {
            this.callback.invoke(LanguageVariant.ROMANIZED);
        }
        return Unit.INSTANCE;
    }
}
