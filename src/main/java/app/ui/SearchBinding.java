/*
 * Binds a search bar under a LinearLayout root: bind finds the field, clear icon, search icon,
 * progress bar and search button in that order and wraps them, or reports the first id it could
 * not find.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.KeyboardEditText;

import errors.BindingErrors;
import androidx.viewbinding.ViewBindings;

public final class SearchBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final KeyboardEditText searchField;

  @NonNull public final AppCompatImageView clearIcon;

  @NonNull public final AppCompatImageView searchIcon;

  @NonNull public final ProgressBar loadingBar;

  @NonNull public final AppCompatCheckedTextView searchButton;

  public SearchBinding(@NonNull LinearLayout root, @NonNull KeyboardEditText searchField,
      @NonNull AppCompatImageView clearIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull ProgressBar loadingBar, @NonNull AppCompatCheckedTextView searchButton) {
    this.root = root;
    this.searchField = searchField;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.loadingBar = loadingBar;
    this.searchButton = searchButton;
  }

  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched, so a break hands the failure path
    // the exact missing id; views after the first missing one are never looked up.
    missingId: {
      id = R.id.etSearch;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
      // null when no child matches, which triggers the break.
      KeyboardEditText searchField = (KeyboardEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      AppCompatImageView clearIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      // The cast expects an AppCompatCheckedTextView; a view of another class with this id throws
      // ClassCastException rather than taking the missing-view path.
      AppCompatCheckedTextView searchButton = (AppCompatCheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new SearchBinding((LinearLayout) rootView, searchField, clearIcon, searchIcon,
          loadingBar, searchButton);
    }
    // For example, with the progress bar absent, id is still pbLoading, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
