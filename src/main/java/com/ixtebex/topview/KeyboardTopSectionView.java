package com.ixtebex.topview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

/**
 * The top section above the keys: the suggestion strip, drawn from the state of the controller it
 * is bound to. emojiRowSpace and emojiRowSpaceOffset are the spaces the keyboard keeps for the
 * emoji row below it.
 */
public final class KeyboardTopSectionView extends FrameLayout {
    public TopViewController controller;
    public Space emojiRowSpace;
    public Space emojiRowSpaceOffset;
    public final SuggestionStrip suggestionStrip;
    public TopViewController.ViewState boundState;
    private final Runnable onStateChanged = this::requestLayout;

    public KeyboardTopSectionView(Context context) {
        this(context, null);
    }

    public KeyboardTopSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.suggestionStrip = new SuggestionStrip(context);
        addView(this.suggestionStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Follows viewState from now on, leaving the state bound before. */
    public final void bind(TopViewController.ViewState viewState) {
        if (this.boundState != null) {
            this.boundState.listeners.remove(this.onStateChanged);
        }
        this.boundState = viewState;
        viewState.listeners.add(this.onStateChanged);
        requestLayout();
    }

    /** The row of suggestions; reset empties it. */
    public static final class SuggestionStrip extends LinearLayout {
        public SuggestionStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        public final void reset() {
            removeAllViews();
        }
    }
}
