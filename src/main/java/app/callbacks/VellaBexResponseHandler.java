package app.callbacks;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexResponse;

import collections.DefaultConverters;

import functions.BooleanCallback;

import lang.ErrorLogger;

import runtime.Unit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Stores prefetched responses and shows the one that fits the current query. */
public final class VellaBexResponseHandler implements BooleanCallback {
  public final VellaBexController controller;
  public final String query;
  public final String title;

  public VellaBexResponseHandler(VellaBexController controller, String query, String title) {
    this.controller = controller;
    this.query = query;
    this.title = title;
  }

  @Override
  public final Object invoke(Object value) {
    VellaBexResponse response = (VellaBexResponse) value;
    VellaBexController controller = this.controller;
    HashMap responses = controller.prefetchedResponses;
    Map<String, VellaBexResponse> newResponses = response.prefetched;
    // Prefetched responses are merged on every call, even when nothing is shown; a null map is
    // replaced by DefaultConverters.EMPTY.
    responses.putAll(newResponses == null ? DefaultConverters.EMPTY : newResponses);
    // Nothing is shown while tiles are pending.
    if (!controller.hasPendingTiles()) {
      String key = controller.searchQuery.toLowerCase(Locale.ROOT);
      VellaBexResponse cached = (VellaBexResponse) responses.get(key);
      // If the query changed since this request, show only a prefetched response for the new
      // query, looked up lowercased; otherwise show this response.
      if (!ErrorLogger.areEqual(controller.searchQuery, this.query)) {
        if (cached != null) {
          response = cached;
          controller.onPrefetchedResponse(response, controller.searchQuery, this.title);
        }
      } else {
        controller.onPrefetchedResponse(response, controller.searchQuery, this.title);
      }
    }
    return Unit.INSTANCE;
  }
}
