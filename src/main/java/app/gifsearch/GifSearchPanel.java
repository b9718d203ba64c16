package app.gifsearch;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.mediasearch.BaseSearchPanel;
import app.mediaui.SearchParams;

import com.ixtebex.gifs.gifex.model.ImageObject;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.media.senders.MediaSendTask;

import java.util.ArrayList;
import java.util.List;

/**
 * GIF search panel: searches GIFs for the typed query and shows them in one row. The results
 * adapter, layout manager and item height are set when the search bar inflates.
 */
public final class GifSearchPanel extends BaseSearchPanel<SearchParams.Query> {
  public ThemeAdapter resultsAdapter;
  public LinearLayoutManager layoutManager;
  public int itemHeight;
  public final DeshSoftKeyboard searchHost;

  public GifSearchPanel(DeshSoftKeyboard host) {
    this.searchHost = host;
  }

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
    List<ImageObject> found = GifSearchApi.search(query);
    setLoading(false);
    resultsAdapter.setItems(found);
    showState(found.isEmpty() ? SearchState.NO_RESULT : SearchState.RESULTS_SHOWN);
  }

  @Override
  public final void onQueryAccepted(String query) {
    search(query);
  }

  /** Leaves the search for the GIF screen, as the search bar's media button does. */
  public final void onShowMoreClick() {
    searchHost.performHapticOnRoot();
    searchHost.onCodeInput(-201, -1, -1, 0);
  }

  /** Sends the tapped GIF to the editor. */
  public final boolean onClickContent(ImageObject item, int position) {
    this.sender = MediaSendTask.builder(searchHost).startGifSend(item.url);
    return true;
  }
}
