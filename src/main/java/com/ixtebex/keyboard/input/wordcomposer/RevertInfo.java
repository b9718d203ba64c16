package com.ixtebex.keyboard.input.wordcomposer;

/** A word that was replaced on commit and can be put back: where it stood and what it was. */
public final class RevertInfo {
    public final int position;
    public final CharSequence originalWord;

    public RevertInfo(int position, CharSequence originalWord) {
        this.position = position;
        this.originalWord = originalWord;
    }
}
