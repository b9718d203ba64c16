// Stand-in for kotlin.jvm.functions.Function1 under the name the decompiled code gives it: a
// one-argument Kotlin function, so what implements it hands on as a real Function1.
package functions;

import kotlin.jvm.functions.Function1;

public interface BooleanCallback extends Function1 {
}
