// The app's sticker-config error listener, which R8 placed in a class under Gson's package and this
// name (app.callbacks.BackgroundTask kind 1 builds it): a failed fetch is over, so the fetcher may
// fetch again.
package com.google.gson.internal;

import requests.ConfigRequest;

import stickers.StickerConfigFetcher;

public final class i_2 implements ConfigRequest.ErrorListener {
    public final StickerConfigFetcher fetcher;

    public i_2(StickerConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onErrorResponse(Object error) {
        fetcher.loading = false;
    }
}
