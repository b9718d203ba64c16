package com.ixtebex.livecricketscore;

import android.content.Context;
import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;

import config.RemoteConfig;
import cricket.CricketScore;

import org.json.JSONException;
import org.json.JSONObject;

import settings.Settings;

/**
 * Live cricket score banners; bannerView is the banner stack of the input view bound last. The
 * banner is hidden when the keyboard's input view resets and when the orientation changes. The
 * match and the banner's colours come from the served config (cricket_score_banner); the
 * show_cricket_score_banner setting turns the banner off. A banner the user closed stays hidden until
 * another one is served, as the banner's hide request holds until the next banner is shown.
 */
public final class CricketScoreController {
    public final Context context;
    public LazyView bannerView;
    /** The served banner the user closed. */
    private String closed;

    public CricketScoreController(Context context) {
        this.context = context;
    }

    public boolean isShown() {
        return bannerView != null && bannerView.getVisibility() == View.VISIBLE;
    }

    /** Shows the served match on the banner, when there is one and the setting allows it. */
    public void show() {
        String served = RemoteConfig.getString("cricket_score_banner");
        if (bannerView == null || served.isEmpty() || served.equals(closed)
                || !Settings.instance.prefs.getBoolean("show_cricket_score_banner", true)) {
            return;
        }
        CricketScoreViewController viewController;
        CricketScore score;
        qualaria.banner.BannerItem bannerItem;
        try {
            JSONObject json = new JSONObject(served);
            viewController = new CricketScoreViewController(context, this,
                    CricketScoreViewController.Config.Companion.parse(json.getJSONObject("appearance")));
            score = CricketScore.Companion.parse(json.getJSONObject("match").toString());
            bannerItem = qualaria.banner.BannerItem.parse(json);
        } catch (JSONException | IllegalArgumentException e) {
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        CricketScoreBannerStackView stack = bannerView.inflate(CricketScoreBannerStackView.class);
        stack.show(viewController, score);
        stack.frontView.bannerItem = bannerItem;
    }

    /** The banner's close button: hides it until another banner is served. */
    public void close() {
        closed = RemoteConfig.getString("cricket_score_banner");
        hide();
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
