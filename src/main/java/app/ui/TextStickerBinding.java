/*
 * Holds a layout root, a TextStickerView and an optional overlay view that may be null; the
 * arguments layoutTest, textView and text are stored as root, textSticker and overlay.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtebex.stickers.types.textsticker.view.TextStickerView;

public final class TextStickerBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextStickerView textSticker;

    @Nullable
    public final View overlay;

    public TextStickerBinding(
            @NonNull ConstraintLayout layoutTest,
            @NonNull TextStickerView textView,
            @Nullable View text
    ) {
        this.root = layoutTest;
        this.textSticker = textView;
        this.overlay = text;
    }
}
