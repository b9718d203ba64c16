package com.ixtebex.livecricketscore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The stack of live cricket score banners shown above the keyboard.
 */
public final class CricketScoreBannerStackView extends FrameLayout {
    public CricketScoreController controller;

    public CricketScoreBannerStackView(Context context) {
        super(context);
    }

    public CricketScoreBannerStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
