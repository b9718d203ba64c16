package com.ixtebex.livecricketscore;

import android.content.Context;
import android.view.View;

/**
 * The live cricket score banner over the keyboard. It is hidden when the keyboard's input view
 * resets and when the orientation changes, until the next score is shown.
 */
public final class QualaRiaScore {
    public final Context context;
    private View bannerView;

    public QualaRiaScore(Context context) {
        this.context = context;
    }

    public void setBannerView(View bannerView) {
        this.bannerView = bannerView;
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
