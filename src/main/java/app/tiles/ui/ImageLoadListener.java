package app.tiles.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import kb.g_2;

import lb.j;

import sa.a_2;

import ua.r_2;

public final class ImageLoadListener implements g_2<Drawable> {
  public final LoadingViewHolder holder;

  public ImageLoadListener(LoadingViewHolder holder) {
    this.holder = holder;
  }

  /**
   * On success, the loading animation stops and its container hides, the image shows, sharing is
   * enabled and the error view hidden.
   */
  @Override
  public final void b(Drawable resource, Object model, j target, a_2 dataSource) {
    holder.binding.loadingAnimation.cancelAnimation();
    holder.binding.loadingContainer.setVisibility(View.GONE);
    holder.binding.imageView.setVisibility(View.VISIBLE);
    holder.binding.shareButton.setEnabled(true);
    holder.binding.errorView.setVisibility(View.GONE);
  }

  /**
   * On failure, the loading animation stops and its container hides, sharing is disabled and the
   * error view shown.
   */
  @Override
  public final void f(r_2 errorResult, j target) {
    holder.binding.loadingAnimation.cancelAnimation();
    holder.binding.loadingContainer.setVisibility(View.GONE);
    holder.binding.shareButton.setEnabled(false);
    holder.binding.errorView.setVisibility(View.VISIBLE);
  }
}
