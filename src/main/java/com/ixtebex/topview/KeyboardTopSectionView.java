package com.ixtebex.topview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import com.airbnb.lottie.LottieAnimationView;

import topviewstate.PromotedIconState;

/**
 * The top section above the keys: the suggestion strip and the promoted item's animated icon at
 * its end, drawn from the state of the controller it is bound to. emojiRowSpace and emojiRowSpaceOffset are the spaces the keyboard keeps for the
 * emoji row below it.
 */
public final class KeyboardTopSectionView extends FrameLayout {
    public TopViewController controller;
    public Space emojiRowSpace;
    public Space emojiRowSpaceOffset;
    public final SuggestionStrip suggestionStrip;
    public final LottieAnimationView promotedIcon;
    public TopViewController.ViewState boundState;
    private final Runnable onStateChanged = this::render;

    public KeyboardTopSectionView(Context context) {
        this(context, null);
    }

    public KeyboardTopSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.suggestionStrip = new SuggestionStrip(context);
        addView(this.suggestionStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.promotedIcon = new LottieAnimationView(context);
        this.promotedIcon.setVisibility(GONE);
        int iconSize = (int) (40 * getResources().getDisplayMetrics().density);
        addView(this.promotedIcon, new LayoutParams(iconSize, iconSize, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** Follows viewState from now on, leaving the state bound before. */
    public final void bind(TopViewController.ViewState viewState) {
        if (this.boundState != null) {
            this.boundState.listeners.remove(this.onStateChanged);
        }
        this.boundState = viewState;
        viewState.listeners.add(this.onStateChanged);
        render();
    }

    /** Shows the promoted icon while the state has one. */
    private void render() {
        PromotedIconState iconState = this.boundState.promotedIconState;
        if (iconState instanceof PromotedIconState.Shown) {
            this.promotedIcon.setComposition(((PromotedIconState.Shown) iconState).icon);
            this.promotedIcon.setVisibility(VISIBLE);
            this.promotedIcon.playAnimation();
        } else {
            this.promotedIcon.cancelAnimation();
            this.promotedIcon.setVisibility(GONE);
        }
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
