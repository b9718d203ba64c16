/*
 * Deferred step that asks the controller to fetch a campaign's tiles for a placement and source.
 * It holds every input from construction until run.
 */
package app.callbacks;

import com.ixtebex.vellabex.PromotedTileCampaignModel;
import com.ixtebex.vellabex.VellaBexController;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import java.util.List;

/** Fetches the campaign's tiles unless the scope's job was cancelled. */
public final class CampaignRunnable implements Runnable {

  public final CoroutineScope scope;
  public final VellaBexController controller;
  public final PromotedTileCampaignModel campaign;
  public final List tiles;
  public final String placement;
  public final String source;

  public CampaignRunnable(CoroutineScope scope, VellaBexController controller, PromotedTileCampaignModel campaign, List tiles, String placement, String source) {
    this.scope = scope;
    this.controller = controller;
    this.campaign = campaign;
    this.tiles = tiles;
    this.placement = placement;
    this.source = source;
  }

  @Override
  public void run() {
    // getJob throws IllegalStateException if the scope's context has no Job; otherwise a cancelled
    // job makes the run return without fetching.
    if (JobKt.getJob(this.scope.getCoroutineContext()).isCancelled()) {
      return;
    } else {
      this.controller.fetchTiles(this.campaign, this.tiles, this.placement, this.source);
      return;
    }
  }
}
