/*
 * Merges two Value objects, with Explicit values handled field by field, and offers
 * IllegalStateException throwers. The merge follows four cases set by which arguments are
 * Explicit.
 */
package app.settings.bridge;

import functions.ValueFunction;
import values.Explicit;
import values.Value;

public final class ValueMerger {
    public static void throwStateWith(String prefix, Object value) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwStateMulti(String prefix, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).toString().toString());
    }

    public static Value mergeValues(Value value, Value value2) {
        // Both explicit: keep value2's first and its second, unless that second is NaN, e.g. (1,
        // 4) with (2, NaN) gives (2, 4).
        if ((value2 instanceof Explicit) && (value instanceof Explicit)) {
            Explicit explicit = (Explicit) value2;
            float secondValue = explicit.second;
            float fallback = ((Explicit) value).second;
            // NaN marks an unset second field, which is then taken from value.
            if (Float.isNaN(secondValue)) {
                secondValue = fallback;
            }
            return new Explicit(explicit.first, secondValue);
        } else if ((value2 instanceof Explicit) && !(value instanceof Explicit)) {
            return value2;
        } else {
            // value2 cannot be Explicit here, so this holds only when neither is Explicit, and
            // value2 is mapped with a ValueFunction holding value.
            if ((value2 instanceof Explicit) || !(value instanceof Explicit)) {
                return value2.map(new ValueFunction(2, value));
            }
            // Only value is Explicit, so it is returned unchanged.
            return value;
        }
    }
}
