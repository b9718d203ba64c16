// Stand-in for kotlin.jvm.internal.Intrinsics (kotlin-stdlib) under the name the decompiled code
// gives it: each member hands on to the Intrinsics member it stands for.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogger {
    private ErrorLogger() {}

    /** Throws the error of a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The same error, under the other name the decompiled code gives it. */
    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The same error, under a third name the decompiled code gives it. */
    public static void reportUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Whether the two are equal, under the other name the decompiled code gives areEqual. */
    public static boolean log(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
