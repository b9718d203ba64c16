package app.mediasearch;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.mediaui.SearchParams;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A search panel for media of an outside service (GIFs, stickers): searches for the typed query and
 * shows what it finds in one row. The results adapter, layout manager and item height are set when
 * the search bar inflates.
 */
public abstract class MediaResultsPanel<I> extends BaseSearchPanel<SearchParams.Query> {
  public SearchResultsAdapter<I> resultsAdapter;
  public LinearLayoutManager layoutManager;
  public int itemHeight;
  public final DeshSoftKeyboard searchHost;
  private static final ExecutorService SEARCHES = Executors.newSingleThreadExecutor();
  private final Handler mainThread = new Handler(Looper.getMainLooper());
  private int searchCount;

  protected MediaResultsPanel(DeshSoftKeyboard host) {
    this.searchHost = host;
  }

  /** What the outside service finds for the query. */
  protected abstract List<I> find(String query);

  /** Wires the results row and returns the height it takes. */
  @Override
  public final int getLayoutType() {
    getRvResults().setLayoutManager(layoutManager);
    getRvResults().setAdapter(resultsAdapter);
    return itemHeight;
  }

  /**
   * Asks the service off the main thread; only the answer to the latest search is shown, and none
   * once the panel was reset.
   */
  @Override
  public final void search(String query) {
    query.getClass();
    int number = ++searchCount;
    if (query.length() == 0) {
      setLoading(false);
      resultsAdapter.setItems(new ArrayList<>());
      showState(SearchState.START_TYPING);
      return;
    }
    setLoading(true);
    SEARCHES.execute(() -> {
      List<I> found = find(query);
      mainThread.post(() -> {
        if (number != searchCount) {
          return;
        }
        setLoading(false);
        resultsAdapter.setItems(found);
        showState(found.isEmpty() ? SearchState.NO_RESULT : SearchState.RESULTS_SHOWN);
      });
    });
  }

  @Override
  public void reset() {
    super.reset();
    searchCount++;
  }

  @Override
  public final void onQueryAccepted(String query) {
    search(query);
  }
}
