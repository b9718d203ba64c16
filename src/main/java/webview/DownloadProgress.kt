package webview

/** How far a download has come: [progress] in percent, and the megabytes read so far of all. */
data class DownloadProgress(
    val progress: Int,
    val downloadedMB: Double,
    val totalMB: Double,
)
