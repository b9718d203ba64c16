package res;

import com.clusterdev.malayalamkeyboard.R;

/** Dimension ids under the names the keyboard service uses. */
public final class Dimens {
    public static final int textStickerTopMargin = R.dimen.ime_text_sticker_top_margin;
    public static final int textStickerBarMargin = R.dimen.ime_text_sticker_bar_margin;
    public static final int menuIconSize = R.dimen.ime_menu_icon_size;
    public static final int stickerSuggestionHeight = R.dimen.ime_sticker_suggestion_height;
    public static final int stickerSuggestionPadding = R.dimen.ime_sticker_suggestion_padding;

    private Dimens() {}
}
