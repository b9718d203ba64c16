/*
 * Two throwers append their arguments to a prefix for an IllegalArgumentException message. The
 * class is also a Result value listener.
 */
package app.settings.bridge;

import net.Result;
import usage.UsageReporter;

public final class FloatErrorThrower implements Result.ValueListener {
    public static void throwFloats(String prefix, float firstValue, Object first, float secondValue, Object second) {
        // Example: "w=", 1.5f, "px", 2.0f, "dp" gives "w=1.5px2.0dp".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(firstValue).append(first).append(secondValue).append(second).toString());
    }

    public static void throwConcat(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    @Override // net.Result.ValueListener
    public final void accept(Object value) {
        // A non-String value throws ClassCastException here.
        String text = (String) value;
        String eventName = UsageReporter.eventName;
    }
}
