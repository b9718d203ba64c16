package stickers;

import app.remoteconfig.OfflineConfigCache;

/** The sticker config last fetched, kept in preferences like the tiles config. */
public final class StickerConfig {
  public static final OfflineConfigCache<StickerConfigData> cache =
      new OfflineConfigCache<>(StickerConfigData::parse, "sticker_config_cache", "sticker_config_url", () -> null);

  private StickerConfig() {}
}
