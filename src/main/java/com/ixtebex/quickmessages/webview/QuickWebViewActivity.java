package com.ixtebex.quickmessages.webview;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The quick messages' web page screen, as far as its callers use it: the progress of a file the
 * page downloads to share (the download job ends it through app.settings.ExplainerStateUpdater).
 */
public class QuickWebViewActivity extends Activity {
    /** The page's download progress; null until the page has its views. */
    public ProgressBar progressBar;

    /** Shows or hides the download progress; indeterminate while the size is unknown. */
    public void updateProgress(boolean visible, boolean indeterminate) {
        ProgressBar bar = progressBar;
        if (bar == null) {
            return;
        }
        bar.setIndeterminate(indeterminate);
        bar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
