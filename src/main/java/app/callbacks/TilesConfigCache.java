/*
 * Sets up an offline cache for the promoted tile campaign list: a Moshi adapter wrapped in an
 * AdapterCallback parses entries, the cache is keyed by the tiles_config_cache and
 * tiles_config_url names with a TilesConfigReader, and the throttle wraps the same cache instance.
 */
package app.callbacks;

import app.remoteconfig.OfflineConfigCache;
import app.remoteconfig.UrlThrottle;
import com.ixtebex.vellabex.PromotedTileCampaignModel;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.util.List;
import utils.MoshiProvider;

public final class TilesConfigCache {
  public final OfflineConfigCache<List<PromotedTileCampaignModel>> cache;

  public boolean loaded;

  /** Holds back a fetch of a url whose config is saved. */
  public final UrlThrottle throttle;

  public TilesConfigCache() {
    final Moshi json = MoshiProvider.moshi;
    // The parameterized type keeps the element type, so Moshi decodes the JSON array into
    // PromotedTileCampaignModel objects.
    final JsonAdapter<List<PromotedTileCampaignModel>> scope =
        json.adapter(
            Types.newParameterizedType(List.class, PromotedTileCampaignModel.class));
    final TilesConfigReader reader = new TilesConfigReader();
    final AdapterCallback parser = new AdapterCallback(1, scope);
    this.cache =
        new OfflineConfigCache<>(
            parser, "tiles_config_cache", "tiles_config_url", reader);
    this.throttle = new UrlThrottle(this.cache);
  }
}
