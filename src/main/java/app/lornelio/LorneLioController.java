/*
 * Drives the emoji search panel. getLayoutType prepares analytics state, starts the map loading
 * job and attaches the results grid. search and onQueryAccepted then route queries into runSearch,
 * which cancels any running search coroutine and either starts a new one or dispatches an empty
 * query synchronously; results come back through a DispatchingHandler bound to this controller.
 * reset empties the adapter, posts any pending analytics entries and cancels the running search.
 * resultsAdapter and layoutManager must be assigned before getLayoutType or reset, or those
 * methods throw.
 */
package app.lornelio;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backend.SupabaseHeaders;
import app.emojidata.EmojiCatalog;
import app.callbacks.DispatchingHandler;
import app.emojianalytics.AnalyticsTracker;
import app.emojianalytics.SuccessListener;
import app.mediasearch.BaseSearchPanel;
import app.mediaui.SearchParams;
import config.RemoteConfig;
import app.settings.bridge.LorneLioReporter;

import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

import emoji.search.LorneLio;
import emoji.search.LoadEmojiMapTask;
import emoji.search.SearchCoroutine;

import requests.JsonRequest;
import requests.RequestQueues;
import requests.RetryPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import logging.LogUtils;

public final class LorneLioController extends BaseSearchPanel<SearchParams.Entry> {
  /**
   * Replaced on every getLayoutType call. While it is null, search runs every query, while
   * onQueryAccepted and the analytics upload in reset do nothing.
   */
  public AnalyticsTracker analyticsTracker;
  public LorneLioResultsAdapter resultsAdapter;
  public GridLayoutManager layoutManager;
  /**
   * When the host's available height is below this value, the grid uses one span instead of two.
   */
  public int twoRowResultsHeight;
  public int lastSpanCount;
  public final DeshSoftKeyboard searchHost;

  public LorneLioController(DeshSoftKeyboard host) {
    this.searchHost = host;
  }

  // Fills the list with placeholder items until it holds the given count.
  public static void padWithPlaceholders(int count, ArrayList list) {
    // The list only grows: with count 6 and 4 items, missing is 2 and two placeholders are
    // appended. A list already at or above count is left unchanged.
    int missing = count - list.size();
    if (missing > 0) {
      ArrayList placeholders = new ArrayList<>(missing);
      for (int i = 0; i < missing; i++) {
        placeholders.add(new LorneLioResultsAdapter.PlaceholderItem());
      }
      list.addAll(placeholders);
    }
  }

  @Override
  public final void search(String query) {
    query.getClass();
    AnalyticsTracker tracker = this.analyticsTracker;
    // With analytics on, non-blank queries are searched only once accepted.
    if (tracker != null && AnalyticsTracker.enabled && !StringsKt.isBlank(query)) {
      return;
    }
    // Passes false, so SearchCoroutine receives true; with analytics on, only onQueryAccepted
    // passes true.
    runSearch(query, false);
  }

  @Override
  public final void onQueryAccepted(String query) {
    AnalyticsTracker tracker = this.analyticsTracker;
    // With analytics on, this is the only path for a non-blank query: accepting "cat" calls
    // runSearch("cat", true), so SearchCoroutine gets false.
    if (tracker != null && AnalyticsTracker.enabled) {
      runSearch(query, true);
    }
  }

  @Override
  public final void reset() {
    super.reset();
    LorneLioResultsAdapter lorneLioResultsAdapter = this.resultsAdapter;
    if (lorneLioResultsAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mLorneLioResultsAdapter");
      throw null;
    }
    lorneLioResultsAdapter.items =
        LorneLioResultsAdapter.wrapItems(CollectionsKt.emptyList());
    lorneLioResultsAdapter.notifyDataSetChanged();
    AnalyticsTracker tracker = this.analyticsTracker;
    if (tracker != null) {
      // Entries are sent only when a batch is pending. pending is cleared below even when
      // analytics is off, so in that case the batch is dropped unsent.
      if (AnalyticsTracker.pending != null) {
        ArrayList entries = AnalyticsTracker.entries;
        if (AnalyticsTracker.enabled) {
          // Iterates over a copy because entries with an empty query are removed from the live
          // list inside the loop. Removing from the ArrayList while iterating it directly would
          // throw ConcurrentModificationException.
          for (Iterator iterator = CollectionsKt.toList(entries).iterator(); iterator.hasNext();) {
            AnalyticsTracker.Entry e = (AnalyticsTracker.Entry) iterator.next();
            // Empty-query entries are dropped without a request. Entries that are sent are not
            // removed here; each one is only handed to its own SuccessListener.
            if (e.query.length() == 0) {
              entries.remove(e);
              continue;
            }
            LinkedHashMap<String, Object> params =
                new LinkedHashMap<>();
            params.put("current_app_version", 11771);
            AppSettings appSettings = AppSettings.instance;
            params.put("installation_id", appSettings.installationId());
            params.put("language", "malayalam");
            params.put("keyboard_session_uuid", appSettings.keyboardSessionUuid);
            params.put("query", e.query);
            // Two emojis x and y are sent as the single string "x,y".
            params.put("emojis_used", String.join(",", e.emojis));
            params.put("result_shown", e.resultShown);
            params.put("exp_group",
                RemoteConfig.getString("emoji_search_map_exp_group"));
            Map<String, Object> params2 =
                params;
            SuccessListener okListener =
                new SuccessListener(e);
            LorneLioReporter errorListener =
                new LorneLioReporter(1);
            Object supabaseHeaders = SupabaseHeaders.jsonPreferHeaders;
            // The emoji-analytics server; here the replacement on this machine.
            JsonRequest req = new JsonRequest(1,
                searchHost.getString(R.string.emoji_analytics_base_url) + "/rest/v1/emoji_search_analytics", params2,
                okListener, errorListener, (Map) supabaseHeaders, 0);
            req.tag = "LorneLioAnalytics";
            req.retryPolicy = new RetryPolicy(20000);
            RequestQueues.Companion.getInstance().queue.add(req);
          }
        }
        AnalyticsTracker.pending = null;
      }
    }

    // Stops the search coroutine started by runSearch, if one is running; extraLoader, the map
    // loading job, keeps running.
    Job searchJob = searchHost.lorneLio.secondaryLoader;
    if (searchJob != null) {
      searchJob.cancel(null);
    }
  }

  @Override
  public final int getLayoutType() {
    // A new tracker is created on each call, and the remote flag is written to the static enabled
    // field, which search, onQueryAccepted and reset all read.
    this.analyticsTracker = new AnalyticsTracker();
    boolean enabled = RemoteConfig.getBoolean("log_emoji_search_analytics_v3");
    AnalyticsTracker.enabled = enabled;
    DeshSoftKeyboard ixteBexService = this.searchHost;
    LorneLio lorneLio = ixteBexService.lorneLio;
    // The map loading job is launched on the IO dispatcher only while extraLoader is null. Until
    // it exists, runSearch starts nothing for non-empty queries.
    if (lorneLio.extraLoader == null) {
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      lorneLio.extraLoader = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
          EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadEmojiMapTask(lorneLio, null));
    }
    LogUtils.debug(String.format("availableHeight: %s heightOfTwoRowResults: %s",
        ixteBexService.getAvailableHeight(), this.twoRowResultsHeight));
    GridLayoutManager layoutManager2 = this.layoutManager;
    if (layoutManager2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
      throw null;
    }
    // Example: with twoRowResultsHeight 400 and an available height of 350, the grid gets one
    // span; at 400 or more it gets two.
    layoutManager2.setSpanCount(ixteBexService.getAvailableHeight() < this.twoRowResultsHeight ?
        1 : 2);
    RecyclerView recyclerView = getRvResults();
    GridLayoutManager layoutManager3 = this.layoutManager;
    if (layoutManager3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
      throw null;
    }
    recyclerView.setLayoutManager(layoutManager3);
    RecyclerView recyclerView2 = getRvResults();
    LorneLioResultsAdapter lorneLioResultsAdapter = this.resultsAdapter;
    if (lorneLioResultsAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mLorneLioResultsAdapter");
      throw null;
    }
    recyclerView2.setAdapter(lorneLioResultsAdapter);
    getRvResults().setHasFixedSize(true);
    getRvResults().setItemAnimator(null);
    getRvResults().setItemViewCacheSize(2);
    return -2;
  }

  public final void runSearch(final String query, boolean runFuzzySearch) {
    setLoading(true);
    LorneLio lorneLio = searchHost.lorneLio;
    lorneLio.getClass();
    query.getClass();
    // Any earlier search coroutine is cancelled before the new one is stored in secondaryLoader,
    // so only one is tracked at a time.
    Job searchJob = lorneLio.secondaryLoader;
    if (searchJob != null) {
      searchJob.cancel(null);
    }
    int handlerType = 1;
    DispatchingHandler dispatchingHandler =
        new DispatchingHandler(this, handlerType, query);
    // An empty query skips the coroutine and dispatches the recent emojis synchronously.
    if (query.length() == 0) {
      dispatchingHandler.invoke(EmojiCatalog.Companion.loadEmojis(lorneLio.host));
    } else {
      // A non-empty query needs the job from getLayoutType; without it, this method returns with
      // loading already switched on and no search launched.
      if (lorneLio.extraLoader == null) {
        return;
      }
      // A blank query such as two spaces has length 2, so it reaches this coroutine rather than
      // the synchronous branch.
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      lorneLio.secondaryLoader = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher),
          EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          new SearchCoroutine(lorneLio, !runFuzzySearch, query,
              dispatchingHandler));
    }
  }
}
