package app.ui;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/** The large preview's save button: its label and its progress. */
public final class DownloadButtonBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final AppCompatTextView downloadButtonText;
    @NonNull public final ProgressBar downloadProgress;

    public DownloadButtonBinding(LinearLayout rootView, AppCompatTextView downloadButtonText, ProgressBar downloadProgress) {
        this.rootView = rootView;
        this.downloadButtonText = downloadButtonText;
        this.downloadProgress = downloadProgress;
    }
}
