package playstore

/** What the Play Store told of this install: its referrer and times, or the error that came instead. */
data class PlayStoreResult(
    val referrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val error: String?,
)
