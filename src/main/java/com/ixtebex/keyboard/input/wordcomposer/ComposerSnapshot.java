package com.ixtebex.keyboard.input.wordcomposer;

/** The word composer as it stood when a word was committed, for the word commit log. */
public final class ComposerSnapshot {
    public final String typedText;
    public final String word;
    public final boolean useFirstSuggestion;

    public ComposerSnapshot(String typedText, String word, boolean useFirstSuggestion) {
        this.typedText = typedText;
        this.word = word;
        this.useFirstSuggestion = useFirstSuggestion;
    }

    @Override
    public String toString() {
        return "{typed=" + typedText + ", word=" + word + ", useFirstSuggestion=" + useFirstSuggestion + "}";
    }
}
