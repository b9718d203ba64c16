/*
 * A single Function1 whose captured target and other, and the argument it receives, mean different
 * things for each kind. Kind 0 clears the config cache's loaded flag and saves a non-null parsed
 * entry together with its WebUrl. Kind 1 logs the query, rebuilds the adapter's item list to fit
 * the current grid, records analytics and switches the panel state. Other kinds run one Session
 * query on the passed connection. Any throwable, checked or not, leaves invoke unchanged through
 * rethrow.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.emojianalytics.AnalyticsTracker;
import app.emojimodel.EmojiItem;
import app.lornelio.LorneLioController;
import app.lornelio.LorneLioResultsAdapter;
import app.mediasearch.BaseSearchPanel;
import app.remoteconfig.OfflineConfigCache;
import app.ui.TimeUtils;

import checks.CursorUtil;

import dynamicevent.DynamicEventName;

import events.Analytics;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import http.WebUrl;

import usage.Session;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Kind 0 stores a parsed tiles config. Kind 1 shows the emoji search results of one query in the
 * controller's grid. Any other kind loads one Session row for a package and date.
 */
public final class DispatchingHandler implements Function1 {
  public final int kind;
  public final Object target;
  public final Object other;

  /**
   * Arguments come target first, kind second and other third.
   */
  public DispatchingHandler(Object owner, int kind, Object owner2) {
    this.kind = kind;
    this.target = owner;
    this.other = owner2;
  }

  @Override
  public final Object invoke(Object value) {
    // Wraps every branch so that checked exceptions from the SQLite calls can leave a method that
    // declares none.
    try {
    switch (this.kind) {
      case 0:
        {
          TilesConfigCache configCache = (TilesConfigCache) this.target;
          WebUrl responseInfo = (WebUrl) this.other;
          OfflineConfigCache.CachedEntry parsed = (OfflineConfigCache.CachedEntry) value;
          // loaded goes false even when parsing produced nothing; a null entry only resets the
          // flag and saves nothing.
          configCache.loaded = false;
          if (parsed != null) {
            configCache.cache.save(parsed, responseInfo);
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
            LorneLioController controller = (LorneLioController) this.target;
            String query = (String) this.other;
            List results = (List) value;
            // An empty query is not logged, but its results are still shown.
            if (query.length() > 0) {
              boolean hasResults = !results.isEmpty();
              Analytics.logParams(new DynamicEventName("emoji_search"), "query", query, "has_results", String.valueOf(hasResults));
            }
            GridLayoutManager layoutManager = controller.layoutManager;
            // The layout manager must be set before results arrive; otherwise the
            // uninitialized-property exception is thrown and nothing is shown.
            if (layoutManager == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
              throw null;
            }
            int spanCount = layoutManager.getSpanCount();
            ArrayList items;
            // With a single row, results keep their order and are padded to the columns that fit
              // (lastSpanCount).
            if (spanCount == 1) {
              items = LorneLioResultsAdapter.wrapItems(results);
              LorneLioController.padWithPlaceholders(controller.lastSpanCount, items);
            } else {
              // The grid fills column by column; results are reordered so that they read row by row.
              items = new ArrayList<>();
              // Results are cut into rows of lastSpanCount, then rows into pages of spanCount.
              // Example: lastSpanCount 2, spanCount 3, results a to f give rows ab, cd, ef on one
              // page, emitted as a c e b d f.
              List pages =
                  CollectionsKt.chunked(CollectionsKt.chunked(results, controller.lastSpanCount), spanCount);
              // Every page emits exactly lastSpanCount times spanCount items. Example: four
              // results with lastSpanCount 2 and spanCount 3 give the groups ab and cd on one page
              // and emit a, c, placeholder, b, d, placeholder.
              int pageCount = pages.size();
              int pageIndex = 0;
              while (pageIndex < pageCount) {
                Object page = pages.get(pageIndex);
                pageIndex++;
                List columns = (List) page;
                int rowCount = controller.lastSpanCount;
                for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                  for (int column = 0; column < spanCount; column++) {
                    // getOrNull returns null for a column or row beyond a short last page, and
                    // that slot gets a PlaceholderItem.
                    List group = (List) CollectionsKt.getOrNull(columns, column);
                    EmojiItem emoji;
                    Object item;
                    if (group != null && (emoji = (EmojiItem) CollectionsKt.getOrNull(group, rowIndex)) != null) {
                      item = new LorneLioResultsAdapter.EmojiResultItem(emoji);
                    } else {
                      item = new LorneLioResultsAdapter.PlaceholderItem();
                    }
                    items.add(item);
                  }
                }
              }
              // Called with the size of one page, lastSpanCount times spanCount, which is 6 in the
              // example above.
              LorneLioController.padWithPlaceholders(controller.lastSpanCount * spanCount, items);
            }
            // A tracker entry is opened only when the controller has a tracker and tracking is on;
            // its id becomes pending so the search below can find and mark it.
            if (controller.analyticsTracker != null && AnalyticsTracker.enabled) {
              AnalyticsTracker.Entry entry = new AnalyticsTracker.Entry(query);
              AnalyticsTracker.entries.add(entry);
              AnalyticsTracker.pending = entry.id;
            }
            LorneLioResultsAdapter adapter = controller.resultsAdapter;
            if (adapter == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mLorneLioResultsAdapter");
              throw null;
            }
            // The whole list is replaced and redrawn, and the list scrolls back to the top for
            // every new result set.
            adapter.items = items;
            adapter.notifyDataSetChanged();
            controller.getRvResults().scrollToPosition(0);
            if (!results.isEmpty()) {
              if (controller.analyticsTracker != null && AnalyticsTracker.pending != null) {
                ArrayList entries = AnalyticsTracker.entries;
                int size = entries.size();
                int index = 0;
                Object found;
                // Linear search for the entry whose id equals pending; found stays null when none
                // matches, and then nothing is marked.
                do {
                  if (index >= size) {
                    found = null;
                    break;
                  }
                  found = entries.get(index);
                  index++;
                } while (!Intrinsics.areEqual(((AnalyticsTracker.Entry) found).id, AnalyticsTracker.pending));
                AnalyticsTracker.Entry entry = (AnalyticsTracker.Entry) found;
                if (entry != null) {
                  entry.resultShown = true;
                }
              }
              controller.showState(BaseSearchPanel.SearchState.RESULTS_SHOWN);
            } else {
              controller.showState(BaseSearchPanel.SearchState.NO_RESULT);
            }
            controller.setLoading(false);
            return Unit.INSTANCE;
        }
        default:
          {
            String packageName = (String) this.target;
            Date date = (Date) this.other;
            SQLiteConnection connection = (SQLiteConnection) value;
            SQLiteStatement statement =
                connection.prepare("SELECT * FROM Session WHERE package_name = ? AND date = ?");
            Object result;
            try {
              statement.bindText(1, packageName);
              Long timestamp = TimeUtils.dateToTimestamp(date);
              // A date with no timestamp is bound as NULL, and in SQL date = NULL matches no row.
              if (timestamp == null) {
                statement.bindNull(2);
              } else {
                statement.bindLong(2, timestamp);
              }
              // Columns are looked up by name, so their order in the table does not matter; a
              // missing column throws.
              int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
              int dateIndex = CursorUtil.getColumnIndexOrThrow(statement, "date");
              int durationIndex = CursorUtil.getColumnIndexOrThrow(statement, "duration");
              int countIndex = CursorUtil.getColumnIndexOrThrow(statement, "count");
              int versionNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "version_name");
              int versionCodeIndex = CursorUtil.getColumnIndexOrThrow(statement, "version_code");
              // Only the first row is read; when there is none, result stays null and the caller
              // receives null.
              boolean hasRow = statement.step();
              String versionName = null;
              result = null;
              if (hasRow) {
                String name = statement.getText(packageNameIndex);
                Long dateValue;
                if (statement.isNull(dateIndex)) {
                  dateValue = null;
                } else {
                  dateValue = statement.getLong(dateIndex);
                }
                Date sessionDate;
                if (dateValue == null) {
                  sessionDate = null;
                } else {
                  sessionDate = new Date(dateValue.longValue());
                }
                long duration = statement.getLong(durationIndex);
                // count and version_code are read as long and narrowed to int by the cast.
                int count = (int) statement.getLong(countIndex);
                if (!statement.isNull(versionNameIndex)) {
                  versionName = statement.getText(versionNameIndex);
                }
                int versionCode = (int) statement.getLong(versionCodeIndex);
                result = new Session(name, sessionDate, duration, count, versionName, versionCode);
              }
            } finally {
              // Closing in finally releases the statement whether reading succeeds or throws; the
              // connection is not closed here.
              statement.close();
            }
            return result;
          }
    }
    } catch (Throwable thrown) {
      // rethrow casts to its type parameter, so the original throwable propagates as it is, not
      // wrapped.
      throw rethrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
