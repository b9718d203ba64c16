/*
 * Enumerates the five comparison operators. Each constant carries the same short lowercase symbol
 * that its @Json name uses, so Moshi reads "eq" through "ge" straight into these constants.
 */
package app.remoteconfig;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@JsonClass(generateAdapter = false)
public enum ComparisonOperator {
    @Json(name = "eq")
    EQ("eq"),
    @Json(name = "lt")
    LT("lt"),
    @Json(name = "le")
    LE("le"),
    @Json(name = "gt")
    GT("gt"),
    @Json(name = "ge")
    GE("ge");

    private final String symbol;

    /**
     * Built once from values(), so getEntries returns the same shared list on every call.
     */
    private static final EnumEntries<ComparisonOperator> $ENTRIES = EnumEntriesKt.enumEntries(values());

    ComparisonOperator(String str) {
        this.symbol = str;
    }

    public static EnumEntries<ComparisonOperator> getEntries() {
        return $ENTRIES;
    }

    public final String getSymbol() {
        return this.symbol;
    }
}
