package ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/** The GIF tab of the media page's navigation bar: its icon and the line under the open tab. */
public final class GifPlaceholderBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView ivGif;

    @NonNull
    public final AppCompatImageView ivLine;

    public GifPlaceholderBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView ivGif,
            @NonNull AppCompatImageView ivLine) {
        this.root = root;
        this.ivGif = ivGif;
        this.ivLine = ivLine;
    }
}
