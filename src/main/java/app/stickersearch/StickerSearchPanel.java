package app.stickersearch;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.mediasearch.BaseSearchPanel;
import app.mediaui.SearchParams;

import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.stickers.types.networksticker.NetworkSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker search panel: searches stickers for the typed query and shows them in one row. The
 * results adapter, layout manager and item height are set when the search bar inflates.
 */
public final class StickerSearchPanel extends BaseSearchPanel<SearchParams.Query> {
  public StickerResultsAdapter resultsAdapter;
  public LinearLayoutManager layoutManager;
  public int itemHeight;
  public final DeshSoftKeyboard searchHost;

  public StickerSearchPanel(DeshSoftKeyboard host) {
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
    List<NetworkSticker> found = StickerSearchApi.search(query);
    setLoading(false);
    resultsAdapter.setItems(found);
    showState(found.isEmpty() ? SearchState.NO_RESULT : SearchState.RESULTS_SHOWN);
  }

  @Override
  public final void onQueryAccepted(String query) {
    search(query);
  }

  /** Leaves the search for the sticker screen, as the search bar's media button does. */
  public final void onShowMoreClick() {
    searchHost.performHapticOnRoot();
    searchHost.onCodeInput(-17, -1, -1, 0);
  }

  /** Sends the tapped sticker's image to the editor. */
  public final boolean onClickContent(NetworkSticker item, int position) {
    this.sender = MediaSendTask.builder(searchHost).startImageSend(item.url);
    return true;
  }
}
