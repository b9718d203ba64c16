/*
 * Chooses how a sampling rate is applied, per installation by stable hash or per call by random
 * draw; JSON names are lowercase.
 */
package analytics2;

@com.squareup.moshi.JsonClass(generateAdapter = false)
public enum SamplingMode {
    @com.squareup.moshi.Json(name = "user")
    USER,
    @com.squareup.moshi.Json(name = "session")
    SESSION;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SamplingMode> getEntries() {
        return $ENTRIES;
    }
}
