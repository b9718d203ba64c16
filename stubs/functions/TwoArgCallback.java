// Stand-in for kotlin.jvm.functions.Function2 under the name the decompiled code gives it: a
// two-argument Kotlin function (a suspend lambda's receiver and continuation).
package functions;

import kotlin.jvm.functions.Function2;

public interface TwoArgCallback extends Function2<Object, Object, Object> {
}
