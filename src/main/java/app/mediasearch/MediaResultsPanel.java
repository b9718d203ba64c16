package app.mediasearch;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.mediaui.SearchParams;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import java.util.ArrayList;
import java.util.List;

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

  @Override
  public final void search(String query) {
    query.getClass();
    if (query.length() == 0) {
      resultsAdapter.setItems(new ArrayList<>());
      showState(SearchState.START_TYPING);
      return;
    }
    setLoading(true);
    List<I> found = find(query);
    setLoading(false);
    resultsAdapter.setItems(found);
    showState(found.isEmpty() ? SearchState.NO_RESULT : SearchState.RESULTS_SHOWN);
  }

  @Override
  public final void onQueryAccepted(String query) {
    search(query);
  }
}
