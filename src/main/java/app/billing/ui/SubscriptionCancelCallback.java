package app.billing.ui;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.billing.ManageSubscriptionFragment;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import app.analytics.AnalyticsEvents;
import dynamicevent.AnalyticsEvent;
import qualaria.banner.CricketBannerConfigFetcher;
import qualaria.banner.CricketBannerPrefs;
import qualaria.banner.CricketConfig;

/**
 * The fragment field holds two different types. onClose casts it to ManageSubscriptionFragment and
 * b casts it to CricketBannerConfigFetcher, so the wrong owner throws ClassCastException.
 */
public final class SubscriptionCancelCallback implements common.CloseListener, ma.q_2.b {
    public final Object fragment;

    public SubscriptionCancelCallback(Object obj) {
        this.fragment = obj;
    }

    @Override
    public void onClose() {
        ManageSubscriptionFragment manageSubscriptionFragment = (ManageSubscriptionFragment) this.fragment;
        AnalyticsEvents.logEvent(AnalyticsEvent.AI_CANCEL_SUCCESS);
        vb0.a("Subscription cancelled. Will remain active until the end of billing cycle.", 1);
        k0.j.b(manageSubscriptionFragment).o(R.id.subscriptionFragment, false);
    }

    @Override
    public final void b(Object obj) {
        CricketBannerConfigFetcher fetcher = (CricketBannerConfigFetcher) this.fragment;
        zt.o_2 pair = (zt.o_2) obj;
        // isFetching is cleared first, so both early returns also end the fetch.
        fetcher.isFetching = false;
        CricketConfig cricketConfigResponse = (CricketConfig) pair.x;
        String json = (String) pair.y;
        vw.a_2.a_3 logger = vw.a_2.a;
        logger.a("Cricket config: %s", new Object[]{cricketConfigResponse});
        // A null config and a lastUpdatedTime of 0 both remove the stored config instead of
        // keeping an older one.
        if (cricketConfigResponse == null) {
            logger.d("Response is null");
            CricketBannerPrefs.getPrefs((CricketBannerPrefs) CricketBannerPrefs.instance.getValue()).edit().remove("pref_cricket_score_banner_config").apply();
            return;
        }
        long lastUpdatedTime = cricketConfigResponse.lastUpdatedTime;
        if (lastUpdatedTime == 0) {
            logger.d("Last updated time is invalid");
            CricketBannerPrefs.getPrefs((CricketBannerPrefs) CricketBannerPrefs.instance.getValue()).edit().remove("pref_cricket_score_banner_config").apply();
            return;
        }
        zt.s_2 prefsHolder = CricketBannerPrefs.instance;
        // Stores the raw JSON string, not the parsed object. onConfigSaved runs after the write
        // has been queued.
        CricketBannerPrefs.getPrefs((CricketBannerPrefs) CricketBannerPrefs.instance.getValue()).edit().putString("pref_cricket_score_banner_config", json).apply();
        fetcher.onConfigSaved();
    }
}
