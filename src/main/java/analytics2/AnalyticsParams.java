/*
 * Assembles the app, device and user attributes attached to analytics uploads, and fills URL
 * templates with such values. buildAnalyticsParams reads everything fresh from settings, remote
 * config, build constants and resources. getCachedParams, also reached through getBaseParams,
 * keeps one copy per day index: first in the volatile cachedParams field, then in a preferences
 * JSON string tagged with that day, so a restart on the same day reuses the stored copy.
 * replacePlaceholders does not use the cache; it pulls values from the placeholders suppliers and
 * from any maps the caller passes.
 */
package analytics2;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import app.config.ValueSupplier;
import app.keyboard.events.RawAnalytics;

import attribution.ReferrerTracker;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import config.RemoteConfig;

import experiments.Exp4GroupValue;

import firstopen.DayFromFirstOpenValue;

import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import paramvalues.Exp3GroupValue;
import paramvalues.UserUuidValue;

import referrer.ReferrerValue;

import time.TimeUtils;

import utils.AppProperties;
import utils.RomVersion;

public final class AnalyticsParams {
    /**
     * Day-tagged copy shared by every caller of getCachedParams. It is null until the first cached
     * call, and stays null when nothing usable is stored, so the next call looks in preferences
     * again.
     */
    public static volatile AnalyticsParamsCache cachedParams;
    public static final AnalyticsParams INSTANCE = new AnalyticsParams();
    // Placeholder token -> supplier of the value that replaces it.
    public static final Object placeholders = MapsKt.mapOf(new Pair<>("{LANGUAGE}", new LanguageValue()), new Pair<>("{GAID}", new GaidValue()), new Pair<>("{INSTALLATION_ID}", new ExampleItem()), new Pair<>("{APP_VERSION_CODE}", new FallbackFontContinuation()), new Pair<>("{APP_VERSION}", new DeleteFontContinuation()), new Pair<>("{USER_NOW_AT}", new ThemeAdapter()), new Pair<>("{SESSION_UUID}", new Preconditions()), new Pair<>("{EXP1_GROUP}", new Checks()), new Pair<>("{EXP2_GROUP}", new Exp2GroupValue()), new Pair<>("{EXP3_GROUP}", new Exp3GroupValue(1)), new Pair<>("{EXP4_GROUP}", new Exp4GroupValue(2)), new Pair<>("{USER_UUID}", new UserUuidValue(1)), new Pair<>("{OS_VERSION}", new OsVersionValue()), new Pair<>("{OS_VERSION_SDK}", new OsVersionSdkValue()), new Pair<>("{DEVICE_MANUFACTURER}", new ValueSupplier(2)), new Pair<>("{DEVICE_MODEL}", new ScreenController()), new Pair<>("{FIRST_OPEN_MS}", new FirstOpenMsValue(0)), new Pair<>("{REFERRER_STRING}", new ReferrerValue(1)), new Pair<>("{DAY_FROM_FIRST_OPEN}", new DayFromFirstOpenValue(2)), new Pair<>("{META_ANON_ID}", new MetaAnonIdValue(0)), new Pair<>("{FIREBASE_INSTANCE_ID}", new ApplyFontContinuation()));

    /**
     * Pairs the day index the params were built for with the params themselves; getCachedParams
     * compares day against the current index to decide whether the copy is stale.
     */
    public static final class AnalyticsParamsCache {
        public final long day;

        public final Map<String, Object> params;

        public AnalyticsParamsCache(long day, Map<String, ? extends Object> params) {
            this.day = day;
            this.params = (Map<String, Object>) params;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AnalyticsParamsCache)) {
                return false;
            }
            AnalyticsParamsCache analyticsParamsCache = (AnalyticsParamsCache) obj;
            if (this.day != analyticsParamsCache.day || !this.params.equals(analyticsParamsCache.params)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return ((int) (this.day ^ (this.day >>> 32)) * 31) + this.params.hashCode();
        }

        @Override
        public final String toString() {
            long day = this.day;
            Map<String, Object> map = this.params;
            return "AnalyticsParamsCache(day=" + day + ", params=" + map + ")";
        }
    }

    /**
     * Builds a new map on every call, with no caching. Many entries can be null, such as fcm_token
     * when no token was stored, while the two ID strings read further down are forced to empty
     * strings.
     */
    public static Map<String, Object> buildAnalyticsParams(Context context) {
        Context applicationContext = context.getApplicationContext();
        MapBuilder params = new MapBuilder<>();
        params.put("language", "malayalam");
        AppSettings appSettings = AppSettings.INSTANCE;
        params.put("first_app_version", appSettings.prefs.getString("first_app_version_name", "UNKNOWN"));
        params.put("first_app_version_code", appSettings.getFirstAppVersionCode(0));
        // These two legacy values come from the default shared preferences, a different store from
        // appSettings.prefs, and are null when that store lacks the key.
        params.put("legacy_first_app_version", androidx.preference.PreferenceManager.getDefaultSharedPreferences(appSettings.context).getString("first_app_version_name", null));
        params.put("legacy_first_open_date", androidx.preference.PreferenceManager.getDefaultSharedPreferences(appSettings.context).getString("installed_day", null));
        params.put("user_uuid", appSettings.getUserUuid());
        params.put("current_app_version_code", 11771);
        params.put("current_app_version", "17.7.1");
        params.put("group", RemoteConfig.getValue("group"));
        params.put("exp1_group", RemoteConfig.getValue("group"));
        params.put("exp2_group", RemoteConfig.getValue("exp2_group"));
        params.put("exp3_group", RemoteConfig.getValue("exp3_group"));
        params.put("exp4_group", RemoteConfig.getValue("exp4_group"));
        params.put("installation_id", appSettings.getInstallationId());
        ReferrerTracker.Provider.getInstance();
        params.put("referrer_string", ReferrerTracker.getReferrerString());
        params.put("previous_keyboard", appSettings.prefs.getString("previous_keyboard", null));
        params.put("previous_keyboard_subtype", appSettings.prefs.getString("previous_keyboard_subtype", null));
        params.put("device_model", Build.MODEL);
        params.put("device_manufacturer", Build.MANUFACTURER);
        params.put("custom_rom_version", RomVersion.getVersion());
        params.put("did", appSettings.getDeviceId());
        params.put("theme", appSettings.getTheme().getName());
        // Both sizes are whatever was stored earlier, or 0 when absent; the RAM value is narrowed
        // from long to int.
        params.put("screen_size", appSettings.prefs.getFloat("device_screen_size", 0.0F));
        params.put("ram_size_mb", (int) appSettings.prefs.getLong("device_ram_size", 0L));
        params.put("dark_mode", getDarkModeSetting(applicationContext));
        params.put("current_dark_mode", getCurrentDarkMode(applicationContext));
        params.put("timezone", TimeZone.getDefault().getID());
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("android_sdk", Build.VERSION.SDK_INT);
        // Free bytes on the data partition at build time, so a cached copy keeps the figure from
        // the moment it was built.
        params.put("free_size", new StatFs(Environment.getDataDirectory().getAbsolutePath()).getAvailableBytes());
        params.put("pm_total_app_size", AppProperties.getTotalAppSize(applicationContext));
        String metaAnonId = appSettings.prefs.getString("meta_anon_id", null);
        if (metaAnonId == null) {
            metaAnonId = "";
        }
        params.put("meta_anon_id", metaAnonId);
        String firebaseInstanceId = appSettings.prefs.getString("firebase_app_instance_id", null);
        if (firebaseInstanceId == null) {
            firebaseInstanceId = "";
        }
        params.put("firebase_app_instance_id", firebaseInstanceId);
        params.put("fcm_token", appSettings.prefs.getString("fcm_id", null));
        params.put("google_id", appSettings.getGoogleId());
        params.put("smallest_width_dp", applicationContext.getResources().getConfiguration().smallestScreenWidthDp);
        params.put("width_dp", applicationContext.getResources().getConfiguration().screenWidthDp);
        params.put("height_dp", applicationContext.getResources().getConfiguration().screenHeightDp);
        // Below SDK 30 the feature is never queried and false is recorded.
        params.put("is_foldable", Build.VERSION.SDK_INT >= 30 && applicationContext.getPackageManager().hasSystemFeature("android.hardware.sensor.hinge_angle"));
        // Package of the launcher that handles the HOME intent.
        String launcherPackage;
        // Each step tolerates a null from the one before, and any exception also gives null, so a
        // missing launcher yields a null entry rather than a failure.
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            PackageManager packageManager = applicationContext.getPackageManager();
            ResolveInfo resolveInfo = packageManager != null ? packageManager.resolveActivity(intent, 65536) : null;
            ActivityInfo activityInfo = resolveInfo != null ? resolveInfo.activityInfo : null;
            launcherPackage = activityInfo != null ? activityInfo.packageName : null;
        } catch (Exception e) {
            launcherPackage = null;
        }
        params.put("current_launcher", launcherPackage);
        params.put("raw_analytics_group", RawAnalytics.getAnalyticsGroup());
        params.put("mcc", applicationContext.getResources().getConfiguration().mcc);
        params.put("mnc", applicationContext.getResources().getConfiguration().mnc);
        params.put("installer_package_name", appSettings.prefs.getString("installer_package_name", null));
        params.put("install_initiating_package_name", appSettings.prefs.getString("install_initiating_package_name", null));
        // additional_params is a JSON array string with one slot: ["voice"] when a preferred
        // feature "voice" is stored, [null] when none is.
        JsonArray jsonArray = new JsonArray();
        String preferredFeature = appSettings.prefs.getString("user_preferred_feature", null);
        JsonElement element = preferredFeature != null ? new JsonPrimitive(preferredFeature) : JsonNull.INSTANCE;
        jsonArray.add(element);
        params.put("additional_params", jsonArray.toString());
        params.put("attribution_info", appSettings.prefs.getString("install_attribution_info", null));
        params.put("sim_country", appSettings.prefs.getString("sim_country", ""));
        return params.build();
    }

    /**
     * Reports the night state the resources currently resolve to, which follows the active
     * configuration. getDarkModeSetting instead reports the system setting.
     */
    public static final String getCurrentDarkMode(Context context) {
        return context.getResources().getBoolean(R.bool.is_night) ? "dark" : "light";
    }

    /**
     * A missing service, a mode value outside 0 to 3, or any exception gives an empty string.
     */
    public static final String getDarkModeSetting(Context context) {
        String mode;
        try {
            Object systemService = context.getSystemService("uimode");
            UiModeManager uiModeManager = systemService instanceof UiModeManager ? (UiModeManager) systemService : null;
            if (uiModeManager != null) {
                int nightMode = uiModeManager.getNightMode();
                if (nightMode == 0) {
                    mode = "auto";
                } else if (nightMode == 1) {
                    mode = "light";
                } else if (nightMode == 2) {
                    mode = "dark";
                } else if (nightMode == 3) {
                    mode = "custom";
                } else {
                    mode = "";
                }
                return mode;
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    /** The parameters every upload carries (getCachedParams under the name the retention sync uses). */
    public static final Map<String, Object> getBaseParams(Context context, boolean useCache) {
        return getCachedParams(context, useCache);
    }

    /**
     * With useCache false, or when there is no first-open time (-1 gives a day of -1), the cache
     * is skipped entirely and a fresh build is returned without being stored. Otherwise it tries
     * the in-memory copy, then the persisted JSON, and rebuilds only when neither matches the
     * current day index.
     */
    public static final Map<String, Object> getCachedParams(Context context, boolean useCache) {
        try {
            Context applicationContext = context.getApplicationContext();
            if (!useCache) {
                return buildAnalyticsParams(applicationContext);
            }
            AppSettings appSettings = AppSettings.INSTANCE;
            long firstOpenTime = appSettings.getFirstOpenTime();
            long day = firstOpenTime != -1 ? TimeUtils.dayOf(firstOpenTime, TimeUnit.DAYS.toMillis(1L)) : -1L;
            if (day < 0) {
                return buildAnalyticsParams(applicationContext);
            }
            AnalyticsParamsCache analyticsParamsCache = cachedParams;
            if (analyticsParamsCache == null) {
                // Restore the cache persisted for the same day, if any.
                String json = appSettings.prefs.getString("analytics_params_cache_json", null);
                if (json != null) {
                    Object result;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // remove both reads the stored day and strips the marker, so the marker
                        // never appears among the restored params.
                        Object storedDay = jsonObject.remove("__internal_analytics_params_cache_dfo");
                        // A stored copy is used only when its marker equals the current index; for
                        // example, one written at day 5 is ignored at day 6 and overwritten below.
                        // Restored values are whatever org.json parsed, so their types can differ
                        // from a fresh build, for instance a float coming back as a Double.
                        if (storedDay instanceof Number && ((Number) storedDay).longValue() == day) {
                            MapBuilder storedParams = new MapBuilder<>();
                            Iterator<String> keys = jsonObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                storedParams.put(key, jsonObject.get(key));
                            }
                            result = storedParams.build();
                        } else {
                            result = null;
                        }
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    // Malformed JSON or any error while copying is swallowed and treated as if no
                    // copy were stored.
                    Map map = (Map) (result instanceof Result.Failure ? null : result);
                    if (map != null) {
                        analyticsParamsCache = new AnalyticsParamsCache(day, map);
                    }
                }
                cachedParams = analyticsParamsCache;
            }
            if (analyticsParamsCache == null || analyticsParamsCache.day != day) {
                Map<String, Object> buildAnalyticsParams = buildAnalyticsParams(applicationContext);
                // The in-memory copy is set before persisting, and the day marker goes only into
                // the JSON, not into the returned map.
                cachedParams = new AnalyticsParamsCache(day, buildAnalyticsParams);
                SharedPreferences prefs = AppSettings.INSTANCE.prefs;
                JSONObject jsonObject = new JSONObject(buildAnalyticsParams);
                jsonObject.put("__internal_analytics_params_cache_dfo", day);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("analytics_params_cache_json", jsonObject.toString());
                // apply writes asynchronously, so the persisted copy can briefly lag the in-memory
                // one.
                editor.apply();
                return buildAnalyticsParams;
            }
            return analyticsParamsCache.params;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fixed tokens are substituted first, then the keys of each extra map in argument order.
     * Matching is case-sensitive, every occurrence is replaced, each value is URL-encoded, and
     * null becomes empty. Extra keys are plain substrings, and because fixed tokens run first, an
     * extra map cannot override them. For example, "x=K" with the extra map {K: "a b"} becomes
     * "x=a%20b".
     */
    public static final String replacePlaceholders(String template, Map<String, ? extends Object>... extraParams) {
        // One-field holder; the current text lives in element and is swapped after each
        // substitution.
        Ref.ObjectRef mutableRef = new Ref.ObjectRef<>();
        mutableRef.element = template;
        for (Map.Entry<String, Function0> entry : ((Map<String, Function0>) placeholders).entrySet()) {
            String key = entry.getKey();
            Function0 value = entry.getValue();
            if (StringsKt.contains((CharSequence) mutableRef.element, key, false)) {
                String element = (String) mutableRef.element;
                Object resolved = value.invoke();
                String replacement = resolved != null ? resolved.toString() : null;
                if (replacement == null) {
                    replacement = "";
                }
                mutableRef.element = element.replace(key, Uri.encode(replacement));
            }
        }
        for (Map<String, ? extends Object> map : extraParams) {
            for (Map.Entry<String, ? extends Object> paramEntry : map.entrySet()) {
                String paramKey = paramEntry.getKey();
                Object paramValue = paramEntry.getValue();
                if (StringsKt.contains((CharSequence) mutableRef.element, paramKey, false)) {
                    String element = (String) mutableRef.element;
                    String replacement = paramValue != null ? paramValue.toString() : null;
                    if (replacement == null) {
                        replacement = "";
                    }
                    mutableRef.element = element.replace(paramKey, Uri.encode(replacement));
                }
            }
        }
        return (String) mutableRef.element;
    }

    /**
     * The cast to T is erased at runtime, so the throwable is rethrown unchanged while the
     * compiler treats it as unchecked. The RuntimeException return type only lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
