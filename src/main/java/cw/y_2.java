package cw;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The quick paste strip's view resets (R8 merged them by kind): kind 1 empties a thumbnail that is
 * about to be reused for another clip.
 */
public final class y_2 implements Function1 {
    public final int kind;

    public y_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        ((ImageView) view).setImageDrawable(null);
        return Unit.INSTANCE;
    }
}
