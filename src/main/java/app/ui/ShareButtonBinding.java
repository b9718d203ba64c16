package app.ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** The large preview's share button. */
public final class ShareButtonBinding {
    @NonNull public final LinearLayout rootView;

    public ShareButtonBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }
}
