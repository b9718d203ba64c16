package app.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of media_search_view.xml, the search bar the llMediaSearch lazy view inflates.
 * MediaSearchInflateListener builds it.
 */
public final class MediaSearchViewBinding {
  public final ConstraintLayout root;
  public final AppCompatImageView biMediaSearch;
  public final CardView cvSearchResult;
  public final ErrorLayoutBinding llError;
  public final RecyclerView rvSearchResults;
  public final SearchBinding searchView;

  public MediaSearchViewBinding(ConstraintLayout root, AppCompatImageView biMediaSearch, CardView cvSearchResult,
      ErrorLayoutBinding llError, RecyclerView rvSearchResults, SearchBinding searchView) {
    this.root = root;
    this.biMediaSearch = biMediaSearch;
    this.cvSearchResult = cvSearchResult;
    this.llError = llError;
    this.rvSearchResults = rvSearchResults;
    this.searchView = searchView;
  }
}
