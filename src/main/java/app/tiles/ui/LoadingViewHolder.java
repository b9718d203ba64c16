/*
 * Holds a tile image item's binding and switches it to the loading state; ImageLoadListener later
 * sets the success or failure state on the same views.
 */
package app.tiles.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.TileImageBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
  public final TileImageBinding binding;

  public LoadingViewHolder(final TileImageBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

  /**
   * Hides the image and error views and shows the loading container with its animation playing.
   */
  public final void showLoading() {
    final TileImageBinding binding = this.binding;
    // The image view stays hidden until ImageLoadListener's success path shows it again.
    binding.imageView.setVisibility(View.GONE);
    final LottieAnimationView loadingAnimation = binding.loadingAnimation;
    loadingAnimation.playAnimation();
    binding.loadingContainer.setVisibility(View.VISIBLE);
    binding.errorView.setVisibility(View.GONE);
  }
}
