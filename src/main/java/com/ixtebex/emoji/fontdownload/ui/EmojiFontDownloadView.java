package com.ixtebex.emoji.fontdownload.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The emoji font download notice on the emoji page; hidden until a download is offered. */
public class EmojiFontDownloadView extends FrameLayout {
    public app.emojifont.EmojiFontDownloadViewModel viewModel;

    public EmojiFontDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
