package nu;

import kotlin.jvm.functions.Function0;

/** Stand-in: Kotlin's Function0 under the name the decompiled code gives it; a is invoke. */
public interface a_2<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
