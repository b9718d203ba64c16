package ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.ImageRowBinding;

import com.ixtebex.common.ui.inflate.LazyView;

/** View binding of media_page: the three lazy screens and the navigation bar's tabs and keys. */
public final class MediaPageLayoutBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout bottomBarContainer;

    @NonNull
    public final LinearLayout emojiBackspaceContainer;

    @NonNull
    public final FrameLayout gotoKeyboardContainer;

    @NonNull
    public final AppCompatImageView ivPoweredByStickify;

    @NonNull
    public final LazyView layoutEmojis;

    @NonNull
    public final LazyView layoutGifs;

    @NonNull
    public final ImageRowBinding layoutPlaceholderEmoji;

    @NonNull
    public final GifPlaceholderBinding layoutPlaceholderGif;

    @NonNull
    public final StickerPlaceholderBinding layoutPlaceholderSticker;

    @NonNull
    public final LazyView layoutStickers;

    public MediaPageLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout bottomBarContainer,
            @NonNull LinearLayout emojiBackspaceContainer, @NonNull FrameLayout gotoKeyboardContainer,
            @NonNull AppCompatImageView ivPoweredByStickify, @NonNull LazyView layoutEmojis,
            @NonNull LazyView layoutGifs, @NonNull ImageRowBinding layoutPlaceholderEmoji,
            @NonNull GifPlaceholderBinding layoutPlaceholderGif,
            @NonNull StickerPlaceholderBinding layoutPlaceholderSticker, @NonNull LazyView layoutStickers) {
        this.root = root;
        this.bottomBarContainer = bottomBarContainer;
        this.emojiBackspaceContainer = emojiBackspaceContainer;
        this.gotoKeyboardContainer = gotoKeyboardContainer;
        this.ivPoweredByStickify = ivPoweredByStickify;
        this.layoutEmojis = layoutEmojis;
        this.layoutGifs = layoutGifs;
        this.layoutPlaceholderEmoji = layoutPlaceholderEmoji;
        this.layoutPlaceholderGif = layoutPlaceholderGif;
        this.layoutPlaceholderSticker = layoutPlaceholderSticker;
        this.layoutStickers = layoutStickers;
    }
}
