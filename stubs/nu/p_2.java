package nu;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in: Kotlin's Function2 under the name the decompiled code gives it; m is invoke (an
 * implementer gives one of the two).
 */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    default R m(P1 first, P2 second) {
        return invoke(first, second);
    }

    @Override
    default R invoke(P1 first, P2 second) {
        return m(first, second);
    }
}
