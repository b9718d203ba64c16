package com.ixtebex.livecricketscore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cricket.CricketScore;

import kotlin.Unit;

/**
 * The stack of live cricket score banners shown above the keyboard.
 */
public final class CricketScoreBannerStackView extends FrameLayout {
    public CricketScoreController controller;
    public CricketScoreBannerView frontView;

    public CricketScoreBannerStackView(Context context) {
        super(context);
    }

    public CricketScoreBannerStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the match on the banner; the stack hides when nothing could be shown. */
    public void show(CricketScoreViewController viewController, CricketScore score) {
        if (frontView == null) {
            frontView = new CricketScoreBannerView(getContext());
            addView(frontView);
        }
        frontView.reset();
        frontView.setController(viewController);
        frontView.showMatchInfo(score.getMatchInfo(), score.getMessage(), shown -> {
            if (!shown) {
                controller.hide();
            }
            return Unit.INSTANCE;
        });
    }

    /** Shows or ends the share buttons' loading state on the front banner. */
    public void setShareLoading(boolean loading) {
        if (frontView != null) {
            frontView.setShareLoading(loading);
        }
    }
}
