package app.emojifont

import te.FontCallbacks

// EmojiFontLoader's reports to its listeners.

internal fun reportDownloadProgress(
    listener: FontCallbacks.Download,
    downloaded: Long,
    total: Long,
    downloadedMB: Float,
    totalMB: Float,
) = listener.onProgress(downloaded, total, downloadedMB, totalMB)

internal fun reportCachedFontApplied(listener: FontCallbacks.Apply) = listener.onCachedFontApplied()

internal fun reportDownloadedFontApplied(listener: FontCallbacks.Apply) = listener.onDownloadedFontApplied()

internal fun reportUseFallbackFont(listener: FontCallbacks.Fallback) = listener.onUseFallbackFont()

internal fun reportFontFailure(listener: FontCallbacks.Fallback) = listener.onFontFailure()
