/*
 * Clause operator enum with a single constant, IS, which config JSON writes as "is". getEntries
 * returns the cached entry list.
 */
package app.remoteconfig;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@JsonClass(generateAdapter = false)
public enum MatchOperator {
    @Json(name = "is") IS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MatchOperator> getEntries() {
        return $ENTRIES;
    }
}
