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
   * On success, sharing is enabled and the error view hidden (8 is GONE).
   */
  @Override
  public final void b(Drawable resource, Object model, j target, a_2 dataSource) {
    holder.showLoading();
    holder.binding.shareButton.setEnabled(true);
    holder.binding.errorView.setVisibility(View.GONE);
  }

  /**
   * On failure, sharing is disabled and the error view shown (0 is VISIBLE).
   */
  @Override
  public final void f(r_2 errorResult, j target) {
    holder.showLoading();
    holder.binding.shareButton.setEnabled(false);
    holder.binding.errorView.setVisibility(View.VISIBLE);
  }
}
