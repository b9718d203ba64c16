package com.ixtebex.livecricketscore;

import android.content.Context;
import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;

/**
 * Live cricket score banners; bannerView is the banner stack of the input view bound last. The
 * banner is hidden when the keyboard's input view resets and when the orientation changes.
 */
public final class CricketScoreController {
    public final Context context;
    public LazyView bannerView;

    public CricketScoreController(Context context) {
        this.context = context;
    }

    public boolean isShown() {
        return bannerView != null && bannerView.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    public void onOrientationChanged() {
        hide();
    }
}
