/*
 * Holds a row's LinearLayout root and its start and end image views exactly as passed, with no
 * lookup or validation of its own.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class ImageRowBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    public ImageRowBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatImageView iconStart,
            @NonNull AppCompatImageView iconEnd
    ) {
        this.root = root;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
    }
}
