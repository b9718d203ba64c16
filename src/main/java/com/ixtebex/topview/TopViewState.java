package com.ixtebex.topview;

/**
 * What the top view shows and the flags the service reads from it.
 */
public final class TopViewState {
    public boolean suggestionsVisible = true;
    public final Strip strip = new Strip();
    public final TextSticker textSticker = new TextSticker();
    public Section section = Section.SUGGESTIONS;
    public Content.WordRevert wordRevert;
    /** Image actions (stickers, GIFs) offered for the current field. */
    public boolean imageActionsEnabled;
    boolean inlineSuggestionsShown;
    boolean textStickerBarShown;

    public enum Section {
        SUGGESTIONS,
        WORD_REVERT,
        PROMO
    }

    public static final class Strip {
        int visibleCount;

        public int getVisibleCount() {
            return visibleCount;
        }
    }

    public static final class TextSticker {
        /** Text sticker mode is on and waits for text. */
        public boolean pending;
        /** No sticker is shown for the text. */
        public boolean idle = true;
    }

    public static final class Content {
        private Content() {}

        /** Offers to put back the word as typed, at its position in the text. */
        public static final class WordRevert {
            public final int position;
            public final String originalWord;

            public WordRevert(int position, String originalWord) {
                this.position = position;
                this.originalWord = originalWord;
            }
        }
    }
}
