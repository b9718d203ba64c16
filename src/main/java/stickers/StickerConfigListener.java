package stickers;

import app.remoteconfig.OfflineConfigCache;

import http.WebUrl;

import requests.ConfigRequest;

/** Saves a fetched sticker config with the url it came from; the fetch is over. */
public final class StickerConfigListener implements ConfigRequest.Listener<OfflineConfigCache.CachedEntry<StickerConfigData>> {
    public final StickerConfigFetcher fetcher;
    public final WebUrl url;

    public StickerConfigListener(StickerConfigFetcher fetcher, WebUrl url) {
        this.fetcher = fetcher;
        this.url = url;
    }

    @Override
    public void onResponse(OfflineConfigCache.CachedEntry<StickerConfigData> entry) {
        fetcher.loading = false;
        if (entry != null) {
            StickerConfig.cache.save(entry, url.httpUrl);
        }
    }
}
