package cricket;

import android.view.View;

import com.ixtebex.livecricketscore.CricketScoreBannerStackView;
import com.ixtebex.livecricketscore.CricketScoreController;

import views.InflateListener;

/** Links the banner stack, once inflated, to its controller. */
public final class CricketBannerInflateListener implements InflateListener {
    public final CricketScoreController controller;

    public CricketBannerInflateListener(CricketScoreController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        ((CricketScoreBannerStackView) view).controller = this.controller;
    }
}
