package app.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/** The status sheet's header: its back button and powered-by line. */
public final class StatusHeaderBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final AppCompatImageView backButton;
    @NonNull public final TextView poweredByText;

    public StatusHeaderBinding(FrameLayout rootView, AppCompatImageView backButton, TextView poweredByText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.poweredByText = poweredByText;
    }
}
