package com.ixtebex.topview;

/**
 * What the top view shows and the flags the service reads from it.
 */
public final class TopViewState {
    /** The state of a top view that shows nothing yet. */
    public static final TopViewState NONE = new TopViewState();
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

    /** What the revert item of the strip shows: nothing, a word to undo back to, or a typed word to revert to. */
    public interface SuggestionState {
        SuggestionState Empty = new SuggestionState() {};

        final class Undo implements SuggestionState {
            public final String text;

            public Undo(String text) {
                this.text = text;
            }
        }

        final class Revert implements SuggestionState {
            public final String text;

            public Revert(String text) {
                this.text = text;
            }
        }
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
