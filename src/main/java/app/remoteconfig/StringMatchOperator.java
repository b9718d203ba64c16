/*
 * String clause operators read from JSON names: "in" is IN, "has" is CONTAINS, "sw" is STARTS_WITH
 * and "ew" is ENDS_WITH. getEntries returns the cached entry list.
 */
package app.remoteconfig;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@JsonClass(generateAdapter = false)
public enum StringMatchOperator {
    @Json(name = "in") IN,
    @Json(name = "has") CONTAINS,
    @Json(name = "sw") STARTS_WITH,
    @Json(name = "ew") ENDS_WITH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StringMatchOperator> getEntries() {
        return $ENTRIES;
    }
}
