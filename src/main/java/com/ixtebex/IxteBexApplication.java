package com.ixtebex;

import android.app.Application;
import android.content.Context;

import com.clusterdev.malayalamkeyboard.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.ixtebex.settings.AppSettings;

import app.crash.DefaultCrashReporter;
import app.emojifont.EmojiFontMetadataLoader;
import app.module.AppModule;
import app.perf.PerformanceMonitor;
import app.remoteconfig.RemoteConfigRepository;
import app.remoteconfig.RuleEvaluator;
import app.remoteconfig.SignalProperty;
import app.stickers.storage.SharedPrefsStickerUriStore;
import app.tracking.AnalyticsTracker;
import config.RemoteConfig;
import settings.Settings;

/** The app's Application: sets up the app-wide holders of app.module.AppModule once per process. */
public class IxteBexApplication extends Application {

    public static boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }

    /** Also called by the keyboard service when it starts before the Application has set up. */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppSettings.init(app);
        // The app's screens read the keyboard settings too, not only the keyboard service.
        Settings.init(app);
        AppModule.appContext = app;
        AppModule.stickerUriStore = new SharedPrefsStickerUriStore(app);
        AppModule.firebaseCrashlytics = new DefaultCrashReporter(FirebaseCrashlytics.getInstance());
        AppModule.firebaseAnalytics = new AnalyticsTracker(FirebaseAnalytics.getInstance(app));
        AppModule.firebasePerformance = new PerformanceMonitor(FirebasePerformance.getInstance());
        RemoteConfigRepository remoteConfig = new RemoteConfigRepository(0);
        // Until the first fetch answers, values come from the last config the server sent.
        String cached = AppSettings.INSTANCE.cachePreferences.getString("remote_config_cache", null);
        if (cached != null) {
            remoteConfig.config = remoteConfig.initialConfig = RuleEvaluator.resolveParams(remoteConfig.getConfig(cached), SignalProperty.keyToProperty);
        }
        AppModule.remoteConfig = remoteConfig;
        // The config server's address is a setting (res/values/start_strings.xml) until a fetched config names another.
        RemoteConfig.defaults.put("remote_config_base_url", app.getString(R.string.remote_config_base_url));
        RemoteConfig.defaults.put("media_search_url", app.getString(R.string.media_search_url));
        initialized = true;
        EmojiFontMetadataLoader.init();
        RemoteConfig.fetch(app);
    }
}
