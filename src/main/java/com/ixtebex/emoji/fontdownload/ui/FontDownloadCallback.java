package com.ixtebex.emoji.fontdownload.ui;

/** Told of the emoji font download started from the emoji page; the page only hands it on. */
public interface FontDownloadCallback {
}
