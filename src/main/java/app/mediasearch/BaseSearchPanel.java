/*
 * Holds the state a media search panel shares with the search bar: subclasses supply the results
 * height, the search and the accepted-query action, while this class keeps the binding, results
 * list, send task and search job. The getters throw NullPointerException naming the field until it
 * has been assigned, so they only work once the panel is bound and opened. setLoading and
 * showState drive the bar's icon and error area, and reset stops what the panel has in flight.
 */
package app.mediasearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.MediaSearchViewBinding;

import com.clusterdev.malayalamkeyboard.R;

import com.ixtebex.media.senders.MediaSendTask;

import kotlinx.coroutines.Job;

import app.mediaui.SearchParams;

import app.stickersearch.StickerSearchPanel;

import java.util.Objects;

public abstract class BaseSearchPanel<T extends SearchParams> {
  public RecyclerView rvResults;
  public MediaSendTask sender;
  public boolean searchActive;
  public Job searchJob;
  public T currentOpenParams;
  public MediaSearchViewBinding binding;


  /**
   * MediaSearchController.open assigns this value as the results list's layout height.
   */
  public abstract int getLayoutType();

  public abstract void search(String query);

  public abstract void onQueryAccepted(String query);

  public final MediaSearchViewBinding getBinding() {
    return Objects.requireNonNull(binding, "binding");
  }

  public final T getCurrentOpenParams() {
    return Objects.requireNonNull(currentOpenParams, "currentOpenParams");
  }

  public final RecyclerView getRvResults() {
    return Objects.requireNonNull(rvResults, "rvResults");
  }


  /**
   * Swaps the search icon for the loading bar, so exactly one of the two is visible after each
   * call.
   */
  public final void setLoading(boolean isProgressive) {
    getBinding().searchView.searchIcon.setVisibility(isProgressive ? View.GONE : View.VISIBLE);
    getBinding().searchView.loadingBar.setVisibility(isProgressive ? View.VISIBLE : View.GONE);
  }

  /**
   * INITIAL_SHOW and RESULTS_SHOWN hide the error area, START_TYPING shows only the hint text, and
   * NO_RESULT and ERROR show text plus an icon, the sticker icon for a StickerSearchPanel and the
   * frown face for any other panel.
   */
  public final void showState(SearchState state) {
    switch (state) {
      case INITIAL_SHOW:
      case RESULTS_SHOWN:
        getBinding().llError.root.setVisibility(View.GONE);
        break;
      case START_TYPING:
        getBinding().llError.root.setVisibility(View.VISIBLE);
        getBinding().llError.errorIcon.setVisibility(View.GONE);
        getBinding().llError.errorText.setText(R.string.media_search_start_typing);
        break;
      case NO_RESULT:
        getBinding().llError.root.setVisibility(View.VISIBLE);
        getBinding().llError.errorText.setText(R.string.media_search_no_results);
        getBinding().llError.errorIcon.setVisibility(View.VISIBLE);
        getBinding()
            .llError
            .errorIcon
            .setImageResource(
                this instanceof StickerSearchPanel
                    ? R.drawable.ic_stickers_error
                    : R.drawable.ic_frown_face);
        break;
      case ERROR:
        getBinding().llError.root.setVisibility(View.VISIBLE);
        getBinding().llError.errorText.setText(R.string.media_search_error_retry);
        getBinding().llError.errorIcon.setVisibility(View.VISIBLE);
        getBinding()
            .llError
            .errorIcon
            .setImageResource(
                this instanceof StickerSearchPanel
                    ? R.drawable.ic_stickers_error
                    : R.drawable.ic_frown_face);
        break;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
  }

  /**
   * Hides the loading bar and clears searchActive, then cancels the send task and the search job,
   * skipping either one that is null.
   */
  public void reset() {
    setLoading(false);
    searchActive = false;
    if (sender != null) {
      sender.cancelSend();
    }
    Job job = searchJob;
    if (job != null) {
      job.cancel(null);
    }
  }

  public enum SearchState {
    NO_RESULT,
    ERROR,
    INITIAL_SHOW,
    RESULTS_SHOWN,
    START_TYPING
  }
}
