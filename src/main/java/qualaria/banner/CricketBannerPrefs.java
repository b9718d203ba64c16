package qualaria.banner;

import android.content.Context;
import android.content.SharedPreferences;

import app.module.AppModule;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The live-score banner's own preferences, where its fetched config is stored. */
public final class CricketBannerPrefs {
    public static final Lazy instance = LazyKt.lazy(() -> new CricketBannerPrefs(AppModule.getAppContext()));

    public final SharedPreferences prefs;

    public CricketBannerPrefs(Context context) {
        this.prefs = context.getSharedPreferences("cricket_score_banner", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(CricketBannerPrefs bannerPrefs) {
        return bannerPrefs.prefs;
    }
}
