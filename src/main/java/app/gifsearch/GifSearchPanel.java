package app.gifsearch;

import app.mediasearch.MediaResultsPanel;

import com.ixtebex.gifs.gifex.model.ImageObject;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.media.senders.MediaSendTask;

import java.util.List;

/**
 * GIF search panel: searches GIFs for the typed query and shows them in one row. The results
 * adapter, layout manager and item height are set when the search bar inflates.
 */
public final class GifSearchPanel extends MediaResultsPanel<ImageObject> {
  /** The shown results, which a media send's state or result redraws. */
  public final MediaList mediaList = new MediaList();

  public final class MediaList {
    public void refresh() {
      if (resultsAdapter != null) {
        resultsAdapter.notifyDataSetChanged();
      }
    }
  }

  public GifSearchPanel(DeshSoftKeyboard host) {
    super(host);
  }

  @Override
  protected final List<ImageObject> find(String query) {
    return GifSearchApi.search(query);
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
