/*
 * Reading is lazy and happens in loadCache, which runs at most once per instance. It takes the
 * JSON stored under prefKey in AppSettings preferences, or the fallbackProvider text when nothing
 * is stored, then parses it. It keeps the parsed value in cached together with the JSON's hash
 * code and the stored URL. parseEntry turns a response string into a CachedEntry without touching
 * the cache, and save then persists that entry with its URL and replaces cached. isUrlCached and
 * save call loadCache first. Every public method except parseEntry acts only on the main thread
 * and otherwise just logs an error.
 */
package app.remoteconfig;

import android.content.SharedPreferences;

import app.module.AppModule;
import diagnostics.LogUtils;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import utils.RequestExecutor;

import com.ixtebex.settings.AppSettings;

// Keeps the last parsed config JSON and the URL it came from in shared preferences; main thread only.
public final class OfflineConfigCache<T> {
    /**
     * Null until a parse succeeds. It then holds the hash of the stored JSON text, its source URL
     * if there is one, and the parsed value.
     */
    public CacheRecord<T> cached;
    /**
     * Set before reading, so a missing or unparseable stored config is not read again by later
     * calls.
     */
    public boolean loaded;
    /**
     * Any Throwable the parser throws is caught, reported to Crashlytics and treated as no value;
     * a null result is also treated as no value.
     */
    public final Function1<String, T> parser;
    public final String prefKey;
    public final String urlPrefKey;
    /**
     * Consulted only when prefKey holds no string at all. A stored empty string is not replaced
     * and produces no cached value.
     */
    public final Function0<String> fallbackProvider;

    public OfflineConfigCache(Function1<? super String, ? extends T> parser, String prefKey, String urlPrefKey, Function0<String> fallbackProvider) {
        this.parser = (Function1<String, T>) parser;
        this.prefKey = prefKey;
        this.urlPrefKey = urlPrefKey;
        this.fallbackProvider = fallbackProvider;
    }

    public final boolean isUrlCached(HttpUrl url) {
        if (RequestExecutor.isMainThread()) {
            loadCache();
            if (RequestExecutor.isMainThread()) {
                CacheRecord<T> cached = this.cached;
                if (cached != null) {
                    HttpUrl cachedUrl = cached.url;
                    // A record loaded without a stored or valid URL has url null, so it never
                    // matches.
                    if (cachedUrl != null && url.equals(cachedUrl)) {
                        return true;
                    }
                }
                return false;
            }
            LogUtils.logError("SharedPrefJsonConfigOfflineCache cache can only be called on mainthread");
        } else {
            LogUtils.logError("SharedPrefJsonConfigOfflineCache hasUrlCached can only be called on mainthread");
        }
        return false;
    }

    public final void loadCache() {
        if (RequestExecutor.isMainThread()) {
            if (RequestExecutor.isMainThread()) {
                if (!loaded) {
                    loaded = true;
                    SharedPreferences prefs = AppSettings.instance.prefs;
                    String key = prefKey;
                    HttpUrl url = null;
                    String json = prefs.getString(key, null);
                    if (json == null) {
                        json = this.fallbackProvider.invoke();
                    }
                    if (json != null && json.length() != 0) {
                        Object parsed;
                        try {
                            parsed = parser.invoke(json);
                        } catch (Throwable e) {
                            parsed = new Result.Failure(e);
                        }
                        Throwable error = parsed instanceof Result.Failure ? ((Result.Failure) parsed).exception : null;
                        if (error != null) {
                            AppModule.getFirebaseCrashlytics().logException(error);
                        }
                        if (parsed instanceof Result.Failure) {
                            parsed = null;
                        }
                        if (parsed != null) {
                            String urlString = prefs.getString(urlPrefKey, null);
                            // A stored URL that HttpUrl cannot parse is ignored, and the value is
                            // still cached with url null.
                            if (urlString != null) {
                                try {
                                    url = HttpUrl.get(urlString);
                                } catch (IllegalArgumentException e) {}
                            }
                            // The hash is of the text that was actually parsed, which is the
                            // fallback text when nothing was stored.
                            this.cached = new CacheRecord<>(json.hashCode(), url, (T) parsed);
                        }
                    }
                }
                return;
            }
            LogUtils.logError("SharedPrefJsonConfigOfflineCache cache can only be called on mainthread");
            return;
        }
        LogUtils.logError("SharedPrefJsonConfigOfflineCache init can only be called on mainthread");
    }

    public final CachedEntry<T> parseEntry(String jsonString) {
        CachedEntry entry = null;
        // Returns null for null or empty input, for a parse failure and for a null parse result.
        // It needs no main thread and does not change cached.
        if (jsonString != null && jsonString.length() != 0) {
            Object parsed;
            try {
                parsed = parser.invoke(jsonString);
            } catch (Throwable e) {
                parsed = new Result.Failure(e);
            }
            Throwable error = parsed instanceof Result.Failure ? ((Result.Failure) parsed).exception : null;
            if (error != null) {
                AppModule.getFirebaseCrashlytics().logException(error);
            }
            if (parsed instanceof Result.Failure) {
                parsed = null;
            }
            if (parsed != null) {
                entry = new CachedEntry<>(jsonString, parsed);
            }
        }
        return entry;
    }

    /** Saves the entry for the url a config request (app.callbacks.DispatchingHandler kind 0) asked. */
    public final void save(CachedEntry cachedEntry, http.WebUrl url) {
        save(cachedEntry, url.httpUrl);
    }

    public final void save(CachedEntry cachedEntry, HttpUrl url) {
        cachedEntry.getClass();
        Object value = cachedEntry.value;
        String json = cachedEntry.jsonString;
        if (RequestExecutor.isMainThread()) {
            // Loading first has two effects. The duplicate check compares against the stored
            // record, and loaded is set, so a later loadCache never overwrites the record assigned
            // below.
            loadCache();
            int hash = json.hashCode();
            if (RequestExecutor.isMainThread()) {
                CacheRecord<T> cached = this.cached;
                // Example: saving the same JSON text for an equal URL gives the same hash and URL,
                // so nothing is written. A changed URL alone, including a previously null one,
                // still causes a write.
                if (cached != null && cached.hash == hash && Intrinsics.areEqual(cached.url, url)) {
                    return;
                }
                SharedPreferences prefs = AppSettings.instance.prefs;
                prefs.getClass();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(prefKey, json);
                // loadCache later rebuilds the URL from this stored string.
                editor.putString(this.urlPrefKey, url.toString());
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply();
                this.cached = new CacheRecord<>(hash, url, (T) value);
                return;
            }
            LogUtils.logError("SharedPrefJsonConfigOfflineCache cache can only be called on mainthread");
            return;
        }
        LogUtils.logError("SharedPrefJsonConfigOfflineCache save can only be called on mainthread");
    }

    /**
     * Pairs the raw JSON with its parsed value, so save can store the text and keep the value
     * without parsing again.
     */
    public static final class CachedEntry<T> {
        public final String jsonString;
        public final T value;

        public CachedEntry(String jsonString, T value) {
            jsonString.getClass();
            this.jsonString = jsonString;
            this.value = value;
        }
    }

    /**
     * In-memory view of what is stored. hash is the String hash code of the JSON text, and url may
     * be null.
     */
    public static final class CacheRecord<T> {
        public final int hash;
        public final HttpUrl url;
        public final T cachedValue;

        public CacheRecord(int hash, HttpUrl url, T cachedValue) {
            this.hash = hash;
            this.url = url;
            this.cachedValue = cachedValue;
        }
    }
}
