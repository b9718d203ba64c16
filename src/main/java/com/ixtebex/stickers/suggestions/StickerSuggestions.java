package com.ixtebex.stickers.suggestions;

import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The sticker suggestions over the keyboard: hidden, pending (a new input view waits for its
 * first update), shown collapsed as a small strip, or expanded. Each update shows the stickers
 * found for the word just typed, or hides the strip when there are none.
 */
public final class StickerSuggestions {
    enum State {
        HIDDEN,
        PENDING,
        COLLAPSED,
        EXPANDED
    }

    private final StickerSuggestionSource source;
    private State state = State.HIDDEN;
    private List<File> stickers = Collections.emptyList();
    private View view;

    public StickerSuggestions(StickerSuggestionSource source) {
        this.source = source;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void onStartInputView() {
        state = State.PENDING;
    }

    public void update() {
        stickers = source.getSuggestions();
        if (stickers.isEmpty()) {
            hide();
        } else if (state != State.EXPANDED) {
            state = State.COLLAPSED;
        }
    }

    /** The collapsed strip was tapped. */
    public void expand() {
        if (state == State.COLLAPSED) {
            state = State.EXPANDED;
        }
    }

    public void hide() {
        state = State.HIDDEN;
        stickers = Collections.emptyList();
    }

    public void onFinishInputView() {
        hide();
    }

    public List<File> getStickers() {
        return stickers;
    }

    public boolean isPending() {
        return state == State.PENDING;
    }

    public boolean isShown() {
        return state == State.COLLAPSED || state == State.EXPANDED;
    }

    public boolean isExpanded() {
        return state == State.EXPANDED;
    }

    public boolean isCollapsedShown() {
        return state == State.COLLAPSED;
    }

    /** The collapsed strip's size, at the origin; empty before its view is laid out. */
    public Rect getBounds() {
        return view == null ? new Rect() : new Rect(0, 0, view.getWidth(), view.getHeight());
    }
}
