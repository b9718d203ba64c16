package app.ui;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/** The status sheet's player controls: its play button. */
public final class ControlsBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final AppCompatImageView playButton;

    public ControlsBinding(FrameLayout rootView, AppCompatImageView playButton) {
        this.rootView = rootView;
        this.playButton = playButton;
    }
}
