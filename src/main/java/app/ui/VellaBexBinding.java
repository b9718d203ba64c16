package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Views of the promoted tiles layout (app_suggestion_view), in the order VellaBexView finds them. */
public final class VellaBexBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final ConstraintLayout clDrillDownHeader;

  @NonNull public final CardView contentCardView;

  @NonNull public final View headerDivider;

  @NonNull public final ImageView ivBanner;

  @NonNull public final ImageView ivNavigateBack;

  @NonNull public final ImageView ivPromotedSuggestionsToggle;

  @NonNull public final LinearLayout llPromotedSuggestionsClose;

  @NonNull public final LinearLayout llTilePills;

  @NonNull public final RecyclerView rvAppSuggestions;

  @NonNull public final RecyclerView rvTilePills;

  @NonNull public final ShimmerFrameLayout tilesShimmer;

  @NonNull public final TextView tvDrillDownLabel;

  @NonNull public final TextView tvDrillDownTitle;

  @NonNull public final TextView tvPromotedSuggestions;

  @NonNull public final View vTilesTouchBlocker;

  public VellaBexBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout clDrillDownHeader,
      @NonNull CardView contentCardView, @NonNull View headerDivider, @NonNull ImageView ivBanner,
      @NonNull ImageView ivNavigateBack, @NonNull ImageView ivPromotedSuggestionsToggle,
      @NonNull LinearLayout llPromotedSuggestionsClose, @NonNull LinearLayout llTilePills,
      @NonNull RecyclerView rvAppSuggestions, @NonNull RecyclerView rvTilePills,
      @NonNull ShimmerFrameLayout tilesShimmer, @NonNull TextView tvDrillDownLabel,
      @NonNull TextView tvDrillDownTitle, @NonNull TextView tvPromotedSuggestions,
      @NonNull View vTilesTouchBlocker) {
    this.root = root;
    this.clDrillDownHeader = clDrillDownHeader;
    this.contentCardView = contentCardView;
    this.headerDivider = headerDivider;
    this.ivBanner = ivBanner;
    this.ivNavigateBack = ivNavigateBack;
    this.ivPromotedSuggestionsToggle = ivPromotedSuggestionsToggle;
    this.llPromotedSuggestionsClose = llPromotedSuggestionsClose;
    this.llTilePills = llTilePills;
    this.rvAppSuggestions = rvAppSuggestions;
    this.rvTilePills = rvTilePills;
    this.tilesShimmer = tilesShimmer;
    this.tvDrillDownLabel = tvDrillDownLabel;
    this.tvDrillDownTitle = tvDrillDownTitle;
    this.tvPromotedSuggestions = tvPromotedSuggestions;
    this.vTilesTouchBlocker = vTilesTouchBlocker;
  }
}
