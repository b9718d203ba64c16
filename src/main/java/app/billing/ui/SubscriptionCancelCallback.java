/*
 * Serves two owners through one field. As a close listener it takes a ManageSubscriptionFragment
 * and confirms a cancelled subscription. As a Volley response listener it takes a
 * CricketBannerConfigFetcher and stores or clears the fetched cricket banner config. Each callback
 * casts the field, so an instance works only for the interface matching the object it was built
 * with.
 */
package app.billing.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.Response;
import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.billing.ManageSubscriptionFragment;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import app.analytics.AnalyticsEvents;
import dynamicevent.AnalyticsEvent;
import qualaria.banner.CricketBannerConfigFetcher;
import qualaria.banner.CricketBannerPrefs;
import qualaria.banner.CricketConfig;

import kotlin.Lazy;
import kotlin.Pair;
import vw.Logger;

public final class SubscriptionCancelCallback implements common.CloseListener, Response.Listener {
    public final Object fragment;

    public SubscriptionCancelCallback(Object obj) {
        this.fragment = obj;
    }

    @Override
    public void onClose() {
        ManageSubscriptionFragment manageSubscriptionFragment = (ManageSubscriptionFragment) this.fragment;
        AnalyticsEvents.logEvent(AnalyticsEvent.AI_CANCEL_SUCCESS);
        vb0.a("Subscription cancelled. Will remain active until the end of billing cycle.", 1);
        // With inclusive set to false, the back stack is popped down to subscriptionFragment,
        // which stays on top instead of being removed too.
        NavHostFragment.findNavController(manageSubscriptionFragment).popBackStack(R.id.subscriptionFragment, false);
    }

    @Override
    public final void onResponse(Object obj) {
        CricketBannerConfigFetcher fetcher = (CricketBannerConfigFetcher) this.fragment;
        Pair pair = (Pair) obj;
        // Cleared first, so every outcome below, including the early returns, ends the fetch.
        fetcher.isFetching = false;
        CricketConfig cricketConfigResponse = (CricketConfig) pair.getFirst();
        String json = (String) pair.getSecond();
        Logger.info(String.format("Cricket config: %s", new Object[]{cricketConfigResponse}));
        // A null config, or a lastUpdatedTime of 0 below, removes the stored
        // pref_cricket_score_banner_config entry rather than keeping the previous one.
        if (cricketConfigResponse == null) {
            Logger.info("Response is null");
            CricketBannerPrefs.getPrefs((CricketBannerPrefs) CricketBannerPrefs.instance.getValue()).edit().remove("pref_cricket_score_banner_config").apply();
            return;
        }
        long lastUpdatedTime = cricketConfigResponse.lastUpdatedTime;
        if (lastUpdatedTime == 0) {
            Logger.info("Last updated time is invalid");
            CricketBannerPrefs.getPrefs((CricketBannerPrefs) CricketBannerPrefs.instance.getValue()).edit().remove("pref_cricket_score_banner_config").apply();
            return;
        }
        Lazy prefsHolder = CricketBannerPrefs.instance;
        // The raw JSON string from the pair's second element is saved, not a re-serialized
        // CricketConfig. onConfigSaved runs after apply() has updated the in-memory preferences.
        CricketBannerPrefs.getPrefs((CricketBannerPrefs) CricketBannerPrefs.instance.getValue()).edit().putString("pref_cricket_score_banner_config", json).apply();
        fetcher.onConfigSaved();
    }
}
