package app.callbacks;

import com.ixtebex.vellabex.PromotedTileRequestModel;
import com.ixtebex.vellabex.VellaBexController;
import functions.Action;

/**
 * Serializes the request with the controller's serializer only when invoked, and again on every
 * call.
 */
public final class TileRequestSupplier implements Action {
  public final VellaBexController controller;
  public final PromotedTileRequestModel request;

  public TileRequestSupplier(VellaBexController controller, PromotedTileRequestModel request) {
    this.controller = controller;
    this.request = request;
  }

  @Override
  public final Object invoke() {
    var response = this.request;
    return this.controller.requestSerializer.serialize(response);
  }
}
