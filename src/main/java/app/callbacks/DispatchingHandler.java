package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.analytics.AnalyticsEvents;
import app.lornelio.LorneLioController;
import app.lornelio.LorneLioResultsAdapter;
import app.ui.TimeUtils;

import checks.CursorUtil;

import collections.CollectionUtils;

import db.SupportCursor;
import db.SupportDatabase;

import emoji.Emoji;

import emojistate.SearchUiState;

import fetch.ResponseInfo;

import functions.BooleanCallback;

import lang.ErrorLogger;

import parsing.TilesParser;

import runtime.Unit;

import searchlog.SearchLog;

import searchtypes.SearchSource;

import usage.Session;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Kind 0 stores a parsed tiles config. Kind 1 shows emoji search results. Any other kind loads one
 * Session row for a package and date.
 */
public final class DispatchingHandler implements BooleanCallback {
  public final int kind;
  public final Object target;
  public final Object other;

  public DispatchingHandler(Object owner, int kind, Object owner2) {
    this.kind = kind;
    this.target = owner;
    this.other = owner2;
  }

  @Override
  public final Object invoke(Object value) {
    try {
      switch (this.kind) {
        case 0:
          {
            TilesConfigCache configCache = (TilesConfigCache) this.target;
            ResponseInfo responseInfo = (ResponseInfo) this.other;
            TilesParser.Parsed parsed = (TilesParser.Parsed) value;
            // The loading flag clears even when parsing gave nothing; only a non-null result is
            // saved, together with its response info.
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
            // Empty queries are not logged to analytics.
            if (query.length() > 0) {
              boolean hasResults = !results.isEmpty();
              AnalyticsEvents.logSearch(SearchSource.Type.EMOJI, hasResults, query);
            }
            GridLayoutManager layoutManager = controller.mLayoutManager;
            if (layoutManager == null) {
              ErrorLogger.throwUninitialized("mLayoutManager");
              throw null;
            }
            int spanCount = layoutManager.F;
            ArrayList items;
            // With a single column, results keep their order and are padded to rowCount.
            if (spanCount == 1) {
              items = LorneLioResultsAdapter.toItems(results);
              LorneLioController.padItems(controller.rowCount, items);
            } else {
              // Reorders the results column by column across pages of rowCount rows.
              items = new ArrayList<>();
              // Results are cut into columns of rowCount, then columns into pages of spanCount.
              // Example: rowCount 2, spanCount 3, results a to f give columns ab, cd, ef on one
              // page, emitted as a c e b d f.
              ArrayList pages =
                  CollectionUtils.chunked(spanCount, CollectionUtils.chunked(controller.rowCount, results));
              int pageCount = pages.size();
              int pageIndex = 0;
              while (pageIndex < pageCount) {
                Object page = pages.get(pageIndex);
                pageIndex++;
                List columns = (List) page;
                int rowCount = controller.rowCount;
                for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                  for (int column = 0; column < spanCount; column++) {
                    List group = (List) CollectionUtils.getOrNull(column, columns);
                    Emoji emoji;
                    Object item;
                    // Gaps in a short last page become EmptyItem, so every page has rowCount times
                    // spanCount cells.
                    if (group != null && (emoji = (Emoji) CollectionUtils.getOrNull(rowIndex, group)) != null) {
                      item = new LorneLioResultsAdapter.EmojiItem(emoji);
                    } else {
                      item = new LorneLioResultsAdapter.EmptyItem();
                    }
                    items.add(item);
                  }
                }
              }
              LorneLioController.padItems(controller.rowCount * spanCount, items);
            }
            if (controller.session != null && SearchLog.enabled) {
              // The new entry becomes the current one, which the results check below marks.
              SearchLog.Entry entry = new SearchLog.Entry(query, 13);
              SearchLog.entries.add(entry);
              SearchLog.currentId = entry.id;
            }
            LorneLioResultsAdapter adapter = controller.mLorneLioResultsAdapter;
            if (adapter == null) {
              ErrorLogger.throwUninitialized("mLorneLioResultsAdapter");
              throw null;
            }
            adapter.items = items;
            adapter.notifyDataSetChanged();
            // Each new result set starts scrolled to the top.
            controller.resultsView().scrollToPosition(0);
            if (!results.isEmpty()) {
              // A linear search for the entry whose id equals currentId. found stays null when
              // none matches, and then nothing is marked.
              if (controller.session != null && SearchLog.currentId != null) {
                ArrayList entries = SearchLog.entries;
                int size = entries.size();
                int index = 0;
                Object found;
                do {
                  if (index >= size) {
                    found = null;
                    break;
                  }
                  found = entries.get(index);
                  index++;
                } while (!ErrorLogger.areEqual(((SearchLog.Entry) found).id, SearchLog.currentId));
                SearchLog.Entry entry = (SearchLog.Entry) found;
                if (entry != null) {
                  entry.hasResults = true;
                }
              }
              controller.setStatus(SearchUiState.Status.RESULTS_SHOWN);
            } else {
              controller.setStatus(SearchUiState.Status.NO_RESULT);
            }
            // Loading ends after the status is set, in both outcomes.
            controller.setLoading(false);
            return Unit.INSTANCE;
          }
        default:
          {
            String packageName = (String) this.target;
            Date date = (Date) this.other;
            SupportDatabase connection = (SupportDatabase) value;
            SupportCursor statement =
                connection.prepare("SELECT * FROM Session WHERE package_name = ? AND date = ?");
            Object result;
            try {
              statement.bindText(1, packageName);
              // A null timestamp binds SQL NULL, and "date = NULL" matches no row in SQL, so the
              // result is then null.
              Long timestamp = TimeUtils.dateToTimestamp(date);
              if (timestamp == null) {
                statement.bindNull(2);
              } else {
                statement.bindLong(timestamp, 2);
              }
              int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
              int dateIndex = CursorUtil.getColumnIndexOrThrow(statement, "date");
              int durationIndex = CursorUtil.getColumnIndexOrThrow(statement, "duration");
              int countIndex = CursorUtil.getColumnIndexOrThrow(statement, "count");
              int versionNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "version_name");
              int versionCodeIndex = CursorUtil.getColumnIndexOrThrow(statement, "version_code");
              // Only the first matching row is read; with no row the result stays null.
              boolean hasRow = statement.step();
              String versionName = null;
              result = null;
              if (hasRow) {
                String name = statement.getText(packageNameIndex);
                Long dateValue;
                // NULL in the date or version_name column becomes a null Date or a null String.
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
                // count and versionCode are narrowed from long to int, so values beyond int range
                // wrap.
                int count = (int) statement.getLong(countIndex);
                if (!statement.isNull(versionNameIndex)) {
                  versionName = statement.getText(versionNameIndex);
                }
                int versionCode = (int) statement.getLong(versionCodeIndex);
                result = new Session(name, sessionDate, duration, count, versionName, versionCode);
              }
            } finally {
              // Closed whether reading succeeds or throws.
              statement.close();
            }
            return result;
          }
      }
    } catch (Throwable thrown) {
      // Checked exceptions from the database calls pass through unwrapped.
      throw rethrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
