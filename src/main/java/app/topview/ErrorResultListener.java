package app.topview;

import com.ixtebex.topview.TopViewModel;

import results.ResultListener;

/** Clears the pending promoted item when loading it fails. */
public final class ErrorResultListener implements ResultListener {
  /** The view model that manages the state of top view sections. */
  public final TopViewModel viewModel;

  public ErrorResultListener(TopViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onResult(Object error) {
    // Only the pending key is cleared; the section state is left as it was. A late success for the
    // same item is then ignored.
    viewModel.pendingItemKey = null;
  }
}
