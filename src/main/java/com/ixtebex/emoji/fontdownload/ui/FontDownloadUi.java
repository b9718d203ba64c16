package com.ixtebex.emoji.fontdownload.ui;

import android.content.Context;

/** The keyboard's hold on the emoji font download screens (EmojiFontDownloadView). */
public final class FontDownloadUi {
    public final Context context;

    public FontDownloadUi(Context context) {
        this.context = context;
    }
}
