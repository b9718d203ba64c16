package app.callbacks;

import app.concurrent.AppDispatchers;
import app.remoteconfig.OfflineConfigCache;
import com.ixtebex.vellabex.PromotedTileCampaignModel;
import java.util.List;

/**
 * Offline cache of promoted tile campaigns, keyed by "tiles_config_cache" and "tiles_config_url".
 */
public final class TilesConfigCache {
  public final OfflineConfigCache<List<PromotedTileCampaignModel>> cache;

  public boolean loaded;

  public TilesConfigCache() {
    final st.f0_2 json = AppDispatchers.IO;
    final int projectionField = uu.l_2.c;
    // The type built here is a list of PromotedTileCampaignModel, matching the cache's element
    // type.
    final st.q_2 scope =
        st.k0_2.a(
            json, ou.y_2.d(uu.l_2.a_2.a(ou.y_2.b(PromotedTileCampaignModel.class))));
    final TilesConfigReader reader = new TilesConfigReader();
    final AdapterCallback parser = new AdapterCallback(1, scope);
    this.cache =
        new OfflineConfigCache<>(
            parser, "tiles_config_cache", "tiles_config_url", reader);
  }
}
