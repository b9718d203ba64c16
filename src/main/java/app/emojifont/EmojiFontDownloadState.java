package app.emojifont;

/** What the emoji font download notice shows: the offer to download, or a download under way. */
public enum EmojiFontDownloadState {
    DOWNLOAD_VIEW,
    DOWNLOADING
}
