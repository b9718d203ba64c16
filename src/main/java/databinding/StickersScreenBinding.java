package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.clusterdev.malayalamkeyboard.R;

import app.ui.SearchBinding;

import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;

import errors.BindingErrors;

/** The views of layout/stickers_screen, a merge layout inflated into the sticker screen itself. */
public final class StickersScreenBinding {
  @NonNull public final ViewGroup root;
  @NonNull public final RecyclerView stickersCategoriesView;
  @NonNull public final ImageView ivStickerSearch;
  @NonNull public final CardView cvSearchQuery;
  @NonNull public final TextView tvSearchQuery;
  @NonNull public final ImageView ivReset;
  @NonNull public final ViewPager stickerContainer;
  @NonNull public final ViewPager stickerSearchContainer;
  @NonNull public final ImageView ivPoweredByStickify;
  /** The category pages, search pages and tabs under the names the newer screen's set-up reads. */
  @NonNull public final ViewPager categoryPager;
  @NonNull public final ViewPager searchResultPager;
  @NonNull public final RecyclerView categoryTabs;
  @NonNull public final SearchBinding searchBar;
  @NonNull public final CustomStickerTypeChooserView typeChooser;
  @NonNull public final View emojiTab;
  @NonNull public final View backButton;
  @NonNull public final View settingsButton;
  @NonNull public final View menuButton;
  @NonNull public final View actionButton;
  @NonNull public final View addStickerButton;

  private StickersScreenBinding(ViewGroup root, RecyclerView stickersCategoriesView, ImageView ivStickerSearch,
      CardView cvSearchQuery, TextView tvSearchQuery, ImageView ivReset, ViewPager stickerContainer,
      ViewPager stickerSearchContainer, ImageView ivPoweredByStickify) {
    this.root = root;
    this.stickersCategoriesView = stickersCategoriesView;
    this.ivStickerSearch = ivStickerSearch;
    this.cvSearchQuery = cvSearchQuery;
    this.tvSearchQuery = tvSearchQuery;
    this.ivReset = ivReset;
    this.stickerContainer = stickerContainer;
    this.stickerSearchContainer = stickerSearchContainer;
    this.ivPoweredByStickify = ivPoweredByStickify;
    this.categoryPager = stickerContainer;
    this.searchResultPager = stickerSearchContainer;
    this.categoryTabs = stickersCategoriesView;
    this.searchBar = SearchBinding.bind(root.findViewById(R.id.searchBar));
    this.typeChooser = root.findViewById(R.id.typeChooser);
    this.emojiTab = root.findViewById(R.id.emojiTab);
    this.backButton = root.findViewById(R.id.backButton);
    this.settingsButton = root.findViewById(R.id.settingsButton);
    this.menuButton = root.findViewById(R.id.menuButton);
    this.actionButton = root.findViewById(R.id.actionButton);
    this.addStickerButton = root.findViewById(R.id.addStickerButton);
  }

  /** The layout is a merge, so it always goes into parent. */
  @NonNull
  public static StickersScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    inflater.inflate(R.layout.stickers_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static StickersScreenBinding bind(@NonNull ViewGroup root) {
    int[] ids = {R.id.stickersCategoriesView, R.id.ivStickerSearch, R.id.cvSearchQuery, R.id.tvSearchQuery, R.id.ivReset,
        R.id.stickerContainer, R.id.stickerSearchContainer, R.id.ivPoweredByStickify, R.id.searchBar, R.id.typeChooser,
        R.id.emojiTab, R.id.backButton, R.id.settingsButton, R.id.menuButton, R.id.actionButton, R.id.addStickerButton};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new StickersScreenBinding(root, (RecyclerView) views[0], (ImageView) views[1], (CardView) views[2],
        (TextView) views[3], (ImageView) views[4], (ViewPager) views[5], (ViewPager) views[6], (ImageView) views[7]);
  }
}
