/*
 * Returns the given Long unchanged; a null argument fails at the unboxing call.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;

public final class IdentityLong implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Long l = (Long) obj;
        l.longValue();
        return l;
    }
}
