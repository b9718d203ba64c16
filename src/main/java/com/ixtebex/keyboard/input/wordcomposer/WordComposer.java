package com.ixtebex.keyboard.input.wordcomposer;

import holders.ResultHolder;
import words.SuggestedWords;

/**
 * The word being typed at the cursor, shown as composing text until it is committed.
 */
public final class WordComposer {
    private final StringBuilder text = new StringBuilder();
    private String normalizedWord = "";
    private boolean resolved;
    private boolean useFirstSuggestion;
    private String lastSuggestion;
    /** Where the transliteration of the word being typed arrives, while it is asked for. */
    private ResultHolder<SuggestedWords> holder;

    public boolean isComposing() {
        return text.length() > 0;
    }

    public String getText() {
        return text.toString();
    }

    /** The word as suggestions look it up: the normalized form when one was set. */
    public String getWord() {
        return normalizedWord.isEmpty() ? text.toString() : normalizedWord;
    }

    public void add(int codePoint) {
        text.appendCodePoint(codePoint);
        resolved = false;
    }

    /** Removes the last code point; false when nothing was left to remove. */
    public boolean deleteLast() {
        if (text.length() == 0) {
            return false;
        }
        text.setLength(text.offsetByCodePoints(text.length(), -1));
        resolved = false;
        return true;
    }

    public void setNormalizedWord(String word) {
        normalizedWord = word == null ? "" : word;
    }

    public void setHolder(ResultHolder<SuggestedWords> holder) {
        this.holder = holder;
    }

    public ResultHolder<SuggestedWords> getHolder() {
        return holder;
    }

    public boolean isResolved() {
        return resolved;
    }

    /** The word was committed as typed or replaced by a suggestion. */
    public void setResolved(String committed) {
        resolved = true;
        lastSuggestion = committed;
    }

    public String getLastSuggestion() {
        return lastSuggestion;
    }

    public boolean useFirstSuggestion() {
        return useFirstSuggestion;
    }

    public void setUseFirstSuggestion(boolean use) {
        useFirstSuggestion = use;
    }

    public ComposerSnapshot snapshot() {
        return new ComposerSnapshot(getText(), getWord(), useFirstSuggestion);
    }

    public void reset() {
        text.setLength(0);
        normalizedWord = "";
        useFirstSuggestion = false;
    }
}
