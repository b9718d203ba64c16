/*
 * One callback type serves four unrelated jobs, chosen by kind, and gets its state through target:
 * closing a performance trace, resolving a URI, saving a string preference, or turning a Klipy
 * search response into GifMedia items for a result callback. Before it delivers results, the
 * search branch stores the response's next cursor in the source's cursor map, keyed by query and
 * offset.
 */
package app.callbacks;

import collections.EmptyStatusList;
import com.ixtebex.gifs.gifex.source.klipy.model.KlipyImage;
import com.ixtebex.gifs.gifex.source.klipy.model.KlipyMediaModel;
import com.ixtebex.gifs.gifex.source.klipy.model.KlipyResponse;
import datastore.preferences.MutablePreferences;
import functions.BooleanCallback;
import gifcallbacks.GifResultCallback;
import gifmodel.GifMedia;
import gifmodel.GifRequest;
import gifsource.KlipyGifSource;
import intrinsics.ValueHolder;
import prefstore.PreferenceStore;
import resolvers.UriResolver;
import stdlib.Unit;
import tracing.PerfTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ApiCallback implements BooleanCallback {

  /**
   * Fixes invoke's branch. Target must then be a ValueHolder (0), UriResolver (1), String (2) or
   * KlipyGifSource.SearchCallback (any other value), or the cast throws ClassCastException.
   */
  public final int kind;
  public final Object target;

  public ApiCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * The store argument is not kept: this form always builds a kind 2 callback that holds the
   * suggestion.
   */
  public ApiCallback(PreferenceStore store, String suggestion) {
    this.kind = 2;
    this.target = suggestion;
  }

  @Override
  public Object invoke(Object arg1) {
    switch (this.kind) {
        case 0: {
            ValueHolder traceHolder = (ValueHolder) this.target;
            Throwable exception = (Throwable) arg1;
            boolean hasError = (exception != null);
            PerfTrace trace = (PerfTrace) traceHolder.value;
            if (trace != null) {
                // has_completed is "false" when a Throwable was passed and "true" when arg1 is
                // null.
                String done = String.valueOf(!hasError);
                trace.putAttribute("has_completed", done);
            }
            // The holder is read again before stopping, so stop applies to whatever trace it holds
            // at that moment; a null holder value skips both steps.
            trace = (PerfTrace) traceHolder.value;
            if (trace != null) {
                trace.stop();
            }
            return Unit.INSTANCE;
        }

        case 1: {
            UriResolver resolver = (UriResolver) this.target;
            String uri = (String) arg1;
            // getClass acts as a null check: a null uri throws NullPointerException before resolve
            // runs.
            uri.getClass();
            return resolver.resolve(uri);
        }

        case 2: {
            String value = (String) this.target;
            MutablePreferences prefs = (MutablePreferences) arg1;
            prefs.set(PreferenceStore.VALUE_KEY, value);
            // Runs after the value is written into prefs, so the hook sees the updated
            // preferences.
            PreferenceStore.onValueSet(prefs, value);
            // Unlike the other branches, this one returns null, not Unit.INSTANCE.
            return null;
        }

        default: {
            KlipyGifSource.SearchCallback callback = (KlipyGifSource.SearchCallback) this.target;
            KlipyResponse response = (KlipyResponse) arg1;
            response.getClass();
            GifResultCallback resultCallback = callback.resultCallback;
            List<KlipyImage> results = response.results;
            KlipyGifSource outer = callback.this$0;
            Map cursorCachePut = outer.cursors;
            GifRequest request = callback.request;

            StringBuilder keyBuilder = new StringBuilder();
            keyBuilder.append(request.query);
            keyBuilder.append(':');
            keyBuilder.append(request.offset);
            // For query "cats" and offset 20 the key is "cats:20".
            String cursorKey = keyBuilder.toString();
            String responseNext = response.next;
            if (responseNext == null) {
                responseNext = "";
            }
            // Stored before the empty check, so even an empty page records its cursor; a null next
            // becomes "", so the key is always written.
            cursorCachePut.put(cursorKey, responseNext);

            if (results.isEmpty()) {
                resultCallback.onResults(EmptyStatusList.INSTANCE);
                return Unit.INSTANCE;
            }

            String query = request.query;
            List mapped;
            if (!results.isEmpty()) {
                ArrayList media_result = new ArrayList();
                mapped = media_result;

                for (KlipyImage image : results) {
                    Map<String, KlipyMediaModel> items = image.mediaFormats;
                    // A "tinygif" rendition is preferred and "gif" is the fallback. Images with
                    // neither are skipped, so the output can be shorter than results.
                    KlipyMediaModel item = items.get("tinygif");
                    if (item == null) {
                        item = items.get("gif");
                    }
                    if (item == null) {
                        continue;
                    }

                    List dims = item.dims;
                    int width = 0;
                    // Missing or null dimension entries count as 0: dims [200] gives 200 by 0, and
                    // null dims give 0 by 0.
                    if (dims != null && !dims.isEmpty()) {
                        Integer w = (Integer) dims.get(0);
                        if (w != null) {
                            width = w;
                        }
                    }
                    int height = 0;
                    if (dims != null && dims.size() > 1) {
                        Integer h = (Integer) dims.get(1);
                        if (h != null) {
                            height = h;
                        }
                    }
                    String url = item.url;
                    // The item URL fills two GifMedia fields, and the request's query is attached
                    // to every item.
                    media_result.add(
                            new GifMedia(
                                    width,
                                    height,
                                    url,
                                    url,
                                    image.id,
                                    query
                            ));
                }
            } else {
                mapped = EmptyStatusList.INSTANCE;
            }

            // If every image was skipped, an empty ArrayList is delivered here, not
            // EmptyStatusList.INSTANCE.
            resultCallback.onResults((List<GifMedia>) (List<?>) mapped);
            return Unit.INSTANCE;
        }
    }
  }

}
