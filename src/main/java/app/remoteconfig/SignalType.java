/*
 * Value types a signal or parameter can have, written in JSON as single letters. coerce turns
 * config strings into typed values.
 */
package app.remoteconfig;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.StringsKt;

@JsonClass(generateAdapter = false)
public enum SignalType {
    @Json(name = "b") BOOLEAN,
    @Json(name = "l") LONG,
    @Json(name = "d") DOUBLE,
    @Json(name = "s") STRING,
    @Json(name = "j") JSON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SignalType> getEntries() {
        return $ENTRIES;
    }

    // Converts a raw string value to this type, or null when it does not parse.
    public final Object coerce(String signal) {
        // Null input throws NullPointerException before any branch runs.
        signal.getClass();
        switch (this) {
            case LONG:
                return StringsKt.toLongOrNull(signal);
            case DOUBLE:
                try {
                    if (StringsKt.toDoubleOrNull(signal) != null) {
                        return Double.parseDouble(signal);
                    }
                } catch (NumberFormatException e) {}
                return null;
            case BOOLEAN:
                // Only the exact lowercase words match, so "True" or "1" gives null.
                if (signal.equals("true")) {
                    return Boolean.TRUE;
                }
                if (signal.equals("false")) {
                    return Boolean.FALSE;
                }
                return null;
            // STRING and JSON return the input unchanged, so they never yield null.
            case STRING:
            case JSON:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return signal;
    }
}
