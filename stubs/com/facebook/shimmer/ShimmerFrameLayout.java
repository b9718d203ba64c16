package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands for the Shimmer library's ShimmerFrameLayout (not among the served libraries here): a
 * frame that only remembers whether its loading shimmer is shown; it draws no animation.
 */
public class ShimmerFrameLayout extends FrameLayout {
  private boolean shimmerVisible = true;

  public ShimmerFrameLayout(Context context) {
    super(context);
  }

  public ShimmerFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean isShimmerVisible() {
    return shimmerVisible;
  }

  public void showShimmer(boolean startShimmer) {
    shimmerVisible = true;
  }

  public void hideShimmer() {
    shimmerVisible = false;
  }
}
