package ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/** The sticker tab of the media page's navigation bar: the line under the open tab and its icon. */
public final class StickerPlaceholderBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView ivLine;

    @NonNull
    public final AppCompatImageView ivSticker;

    public StickerPlaceholderBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView ivLine,
            @NonNull AppCompatImageView ivSticker) {
        this.root = root;
        this.ivLine = ivLine;
        this.ivSticker = ivSticker;
    }
}
