// Stand-in for kotlin.jvm.internal.Reflection's typeOf (what typeOf<T>() compiles to) under the
// name the decompiled code gives it: each member hands on to the real one.
package jvmsupport;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class TypeFactory {
    private TypeFactory() {}

    public static KType typeOf(Class<?> type) {
        return Reflection.typeOf(type);
    }

    public static KType listTypeOf(KTypeProjection element) {
        return Reflection.typeOf(List.class, element);
    }

    public static KType parameterizedTypeOf(Class<?> type, KTypeProjection first, KTypeProjection second) {
        return Reflection.typeOf(type, first, second);
    }
}
