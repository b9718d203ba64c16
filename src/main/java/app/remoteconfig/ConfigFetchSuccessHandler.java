/*
 * Shared callback whose type chooses between two jobs. Type 0 finishes a remote config fetch: it
 * receives the pair of raw text and parsed data and clears the repository's in-progress flag. With
 * parsed data it stores the resolved params, caches the raw text in preferences, updates analytics
 * collection and then reports SUCCESS. When parsing gave null it reports FAILED instead. Any other
 * type inserts a dependency record on the given connection through the store's insert adapter.
 */
package app.remoteconfig;

import android.text.TextUtils;

import com.ixtebex.remoteconfig.RemoteConfigData;
import com.ixtebex.settings.AppSettings;

import app.tracking.AnalyticsTracker;
import config.RemoteConfig;
import kotlin.jvm.functions.Function1;
import app.module.AppModule;
import prefs.PrefUtils;
import androidx.sqlite.SQLiteConnection;
import kotlin.Pair;
import kotlin.Unit;
import androidx.work.impl.model.Dependency;
import workdatabase.DependencyStore;

public final class ConfigFetchSuccessHandler implements Function1 {
    public final Object callback;
    public final Object target;
    public final int type;

    public ConfigFetchSuccessHandler(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.callback = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.type) {
            case 0:
                RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository) this.target;
                Function1 booleanCallback = (Function1) this.callback;
                Pair timestampedWord = (Pair) obj;
                String str = (String) timestampedWord.getFirst();
                RemoteConfigData configData = (RemoteConfigData) timestampedWord.getSecond();
                // Cleared before either outcome, so a new fetchConfig call is accepted even after
                // a parse failure.
                remoteConfigRepository.fetchInProgress = false;
                if (configData == null) {
                    booleanCallback.invoke(RemoteConfigSource.FetchStatus.FAILED);
                    unit = Unit.INSTANCE;
                } else {
                    // Params are resolved through SignalProperty.keyToProperty before being
                    // published, and readers of config see the replaced object as a whole.
                    remoteConfigRepository.config = RuleEvaluator.resolveParams(configData, SignalProperty.keyToProperty);
                    AppSettings instance = AppSettings.INSTANCE;
                    // The raw response is written only when it differs from the cached copy, which
                    // avoids a preference write when the config is unchanged.
                    if (!TextUtils.equals(instance.cachePreferences.getString("remote_config_cache", null), str)) {
                        PrefUtils.putString(instance.cachePreferences, "remote_config_cache", str);
                    }
                    AnalyticsTracker tracker = AppModule.getFirebaseAnalytics();
                    // Collection is enabled exactly when the disable flag is off; the value is
                    // kept on the tracker and also passed to the analytics SDK.
                    boolean enabled = tracker.collectionEnabled = !RemoteConfig.enabled("disable_google_analytics");
                    tracker.firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
                    // SUCCESS is reported only after the config, the cache and the analytics
                    // setting have all been updated.
                    booleanCallback.invoke(RemoteConfigSource.FetchStatus.SUCCESS);
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                DependencyStore dependencyStore = (DependencyStore) this.target;
                Dependency dependencyRecord = (Dependency) this.callback;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dependencyStore.insertAdapter.insert(connection, dependencyRecord);
                return Unit.INSTANCE;
        }
    }
}
