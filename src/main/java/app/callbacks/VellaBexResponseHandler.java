/*
 * Handles a server response for the query captured when the request was made. After its prefetched
 * map is merged, nothing is shown while the controller has pending tiles. If the search text has
 * changed since the request, the stored response for the lowercased current text is shown instead,
 * or nothing if none is stored; otherwise the response itself is shown.
 */
package app.callbacks;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexResponse;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Stores prefetched responses and shows the one that fits the current query. */
public final class VellaBexResponseHandler implements Function1 {
  public final VellaBexController controller;
  public final String query;
  public final String payloadKey;

  public VellaBexResponseHandler(VellaBexController controller, String query, String payloadKey) {
    this.controller = controller;
    this.query = query;
    this.payloadKey = payloadKey;
  }

  @Override
  public final Object invoke(Object value) {
    VellaBexResponse response = (VellaBexResponse) value;
    VellaBexController controller = this.controller;
    HashMap responses = controller.getPrefetchedResponses();
    Map<String, VellaBexResponse> newResponses = response.cacheData;
    // Prefetched responses are merged on every call, even when nothing is shown; a null map is
    // replaced by an empty map.
    responses.putAll(newResponses == null ? MapsKt.emptyMap() : newResponses);
    if (!controller.hasPendingTiles()) {
      // The key is lowercased with Locale.ROOT, so only lowercase keys can match; for example the
      // text Cat looks up cat.
      String key = controller.getSearchQuery().toLowerCase(Locale.ROOT);
      VellaBexResponse cached = (VellaBexResponse) responses.get(key);
      // This comparison is case-sensitive: a request made for cat while the text now reads Cat
      // counts as changed, and the stored entry for cat is shown.
      if (!Intrinsics.areEqual(controller.getSearchQuery(), this.query)) {
        if (cached != null) {
          response = cached;
          // The current search text and the captured payloadKey are passed in both branches.
          controller.onServerResponse(response, controller.getSearchQuery(), this.payloadKey);
        }
      } else {
        controller.onServerResponse(response, controller.getSearchQuery(), this.payloadKey);
      }
    }
    return Unit.INSTANCE;
  }
}
