package app.remoteconfig;

import http.WebUrl;

/** Holds back a config fetch whose url's config is already saved in the offline cache. */
public final class UrlThrottle {
    public final OfflineConfigCache<?> cache;

    public UrlThrottle(OfflineConfigCache<?> cache) {
        this.cache = cache;
    }

    public boolean isThrottled(WebUrl url) {
        return cache.isUrlCached(url.httpUrl);
    }
}
