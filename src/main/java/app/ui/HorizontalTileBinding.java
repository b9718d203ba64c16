package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

/** Views of one promoted tile (item_app_suggestion_horizontal_scrollable). */
public final class HorizontalTileBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final View background;
  @NonNull public final CardView container;
  @NonNull public final TextView description;
  @NonNull public final ImageView errorPreview;
  @NonNull public final CardView horizontalScrollableTileImageContainer;
  @NonNull public final LottieAnimationView imageLoadingLottie;
  @NonNull public final ImageView imageView;
  @NonNull public final View paddingEnd;
  @NonNull public final LottieAnimationView previewLottie;
  @NonNull public final TextView subtitle;
  @NonNull public final TextView title;

  public HorizontalTileBinding(@NonNull LinearLayout root, @NonNull View background,
      @NonNull CardView container, @NonNull TextView description, @NonNull ImageView errorPreview,
      @NonNull CardView horizontalScrollableTileImageContainer,
      @NonNull LottieAnimationView imageLoadingLottie, @NonNull ImageView imageView,
      @NonNull View paddingEnd, @NonNull LottieAnimationView previewLottie,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.background = background;
    this.container = container;
    this.description = description;
    this.errorPreview = errorPreview;
    this.horizontalScrollableTileImageContainer = horizontalScrollableTileImageContainer;
    this.imageLoadingLottie = imageLoadingLottie;
    this.imageView = imageView;
    this.paddingEnd = paddingEnd;
    this.previewLottie = previewLottie;
    this.subtitle = subtitle;
    this.title = title;
  }
}
