package stickers;

import app.remoteconfig.UrlThrottle;

/**
 * The keyboard's fetch of the sticker config (app.callbacks.BackgroundTask kind 1); loading is set
 * while a fetch runs, and a url whose config is saved is not fetched again.
 */
public final class StickerConfigFetcher {
    public static final UrlThrottle THROTTLE = new UrlThrottle(StickerConfig.cache);
    public boolean loading;
}
