package te

/** What EmojiFontLoader.initEmojiFont reports, on the main thread, to the screen that asked for the emoji font. */
interface FontCallbacks {
    fun interface Download {
        /** Bytes so far and in all (-1 when the server sends no length), and the same in megabytes. */
        fun onProgress(downloaded: Long, total: Long, downloadedMB: Float, totalMB: Float)
    }

    interface Apply {
        /** A valid font was already on the device and is now used. */
        fun onCachedFontApplied()

        /** The downloaded font passed its check and is now used. */
        fun onDownloadedFontApplied()
    }

    interface Fallback {
        /** The downloaded font failed its check; the system's font stays. */
        fun onUseFallbackFont()

        /** The download failed; the system's font stays. */
        fun onFontFailure()
    }
}
