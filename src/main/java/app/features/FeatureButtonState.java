/*
 * Pairs one toolbar feature with a TopViewItemState and gives the pair value semantics. The nested
 * enum gives each feature a drawable resource and a display title. The static initializer builds
 * two shared NORMAL instances once. Equality, hashing and the string form use only the two fields.
 */
package app.features;

import com.clusterdev.malayalamkeyboard.R;

import app.topview.TopViewItemState;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class FeatureButtonState {

    public final FeatureButton button;

    public final TopViewItemState iconState;

    /**
     * Declaration order sets the ordinals, from TEXT_STICKER at 0 to SETTINGS at 10. Reordering
     * the constants changes both the ordinals and the order that getEntries returns.
     */
    public enum FeatureButton {
        TEXT_STICKER(R.drawable.ic_text_sticker, "Text Sticker"),
        EMOJI(R.drawable.ic_emoji_for_compose, "Emoji"),
        GIF(R.drawable.ic_gif_for_compose, "GIF"),
        TRANSLATION(R.drawable.ic_translation, "Translation"),
        NUMBER_PAD(R.drawable.ic_number_layout_for_compose, "Number Pad"),
        THEMES(R.drawable.ic_themes_for_compose, "Themes"),
        STICKERS(R.drawable.ic_sticker, "Stickers"),
        CLIPBOARD(R.drawable.ic_clipboard, "Clipboard"),
        CUSTOM_FONT(R.drawable.ic_custom_font, "Custom Font"),
        ENGLISH_ASSISTANT(R.drawable.ic_writing_assistant, "English Assistant"),
        SETTINGS(R.drawable.ic_settings, "Settings");

        /**
         * Built once from values() when the enum class initialises; getEntries returns this same
         * list on every call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final int iconRes;
        private final String title;

        private FeatureButton(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }

        public final int getIconRes() {
            return iconRes;
        }

        public final String getTitle() {
            return title;
        }

        public static EnumEntries<FeatureButton> getEntries() {
            return $ENTRIES;
        }
    }

    public static final FeatureButtonState numberPadState;

    public static final FeatureButtonState themesState;

    static {
        // Runs once per class load. numberPadState and themesState are the shared NORMAL instances
        // for NUMBER_PAD and THEMES.
        FeatureButtonState featureButtonState = new FeatureButtonState(FeatureButton.NUMBER_PAD, TopViewItemState.NORMAL);
        numberPadState = featureButtonState;
        FeatureButtonState featureButtonState2 = new FeatureButtonState(FeatureButton.THEMES, TopViewItemState.NORMAL);
        themesState = featureButtonState2;
        new FeatureButtonState(FeatureButton.CLIPBOARD, TopViewItemState.NORMAL);
        new FeatureButtonState(FeatureButton.SETTINGS, TopViewItemState.NORMAL);
    }

    public FeatureButtonState(FeatureButton button, TopViewItemState iconState) {

        this.button = button;
        this.iconState = iconState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeatureButtonState)) return false;
        FeatureButtonState that = (FeatureButtonState) other;
        // Both fields are enums, so comparing with != by identity gives the same result as
        // comparing by equality.
        if (this.button != that.button) return false;
        if (this.iconState != that.iconState) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 × button hash + iconState hash, so instances that are equal under equals
        // always hash alike.
        return this.button.hashCode() * 31 + this.iconState.hashCode();
    }

    @Override
    public final String toString() {
        return "FeatureButtonState(button=" + this.button + ", iconState=" + this.iconState + ")";
    }
}
