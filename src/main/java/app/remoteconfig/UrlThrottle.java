package app.remoteconfig;

import okhttp3.HttpUrl;

/** Holds back a config fetch whose url's config is already saved in the offline cache. */
public final class UrlThrottle {
    public final OfflineConfigCache<?> cache;

    public UrlThrottle(OfflineConfigCache<?> cache) {
        this.cache = cache;
    }

    public boolean isThrottled(HttpUrl url) {
        return cache.isUrlCached(url);
    }
}
