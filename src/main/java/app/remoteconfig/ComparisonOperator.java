package app.remoteconfig;

import moshi.Json;
import moshi.JsonClass;

import enums.EnumEntries;
import enumsupport.EnumEntriesFactory;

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

    private static final EnumEntries<ComparisonOperator> $ENTRIES = EnumEntriesFactory.of(values());

    ComparisonOperator(String str) {
        this.symbol = str;
    }

    public static EnumEntries<ComparisonOperator> getEntries() {
        return $ENTRIES;
    }

    /**
     * Same string as the JSON name.
     */
    public final String getSymbol() {
        return this.symbol;
    }
}
