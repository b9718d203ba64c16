package stickers;

import app.remoteconfig.OfflineConfigCache;

import requests.ConfigRequest;

/** Reads a fetched sticker config; an answer that doesn't parse gives null. */
public final class StickerConfigDecoder implements ConfigRequest.Decoder<OfflineConfigCache.CachedEntry<StickerConfigData>> {
    @Override
    public OfflineConfigCache.CachedEntry<StickerConfigData> decode(String text) {
        return StickerConfig.cache.parseEntry(text);
    }
}
