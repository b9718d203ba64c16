/*
 * Defers serializing the captured promoted tile request until invoke, which converts it to JSON
 * with the controller's request serializer on each call.
 */
package app.callbacks;

import com.ixtebex.vellabex.PromotedTileRequestModel;
import com.ixtebex.vellabex.VellaBexController;
import kotlin.jvm.functions.Function0;

public final class TileRequestSupplier implements Function0<String> {
  public final VellaBexController controller;
  public final PromotedTileRequestModel request;

  public TileRequestSupplier(VellaBexController controller, PromotedTileRequestModel request) {
    this.controller = controller;
    this.request = request;
  }

  @Override
  public final String invoke() {
    var response = this.request;
    return this.controller.getRequestSerializer().toJson(response);
  }
}
