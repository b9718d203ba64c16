package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that R8 merged from the app's lambdas under this name; kind 1 is the home screen
 * bottom bar's Themes item, which reports tab 1 to the bar's callback.
 */
public final class h2_2 implements Function0 {
    public final int kind;
    public final Function1 callback;

    public h2_2(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            this.callback.invoke(1);
        }
        return Unit.INSTANCE;
    }
}
