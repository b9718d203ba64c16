package app.mediaui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.theme.ImageTintHelper;

/** listen to size change for bottom bar to set its bottom margin */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
  public final BottomBarAnimator owner;

  public LayoutChangeListener(BottomBarAnimator owner) {
    this.owner = owner;
  }

  @Override
  public final void onLayoutChange(
      View view,
      int newLeft,
      int newTop,
      int newRight,
      int newBottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    // Writes the margin only while shown and idle. A running animator owns the margin, and the
    // hidden state is left alone.
    BottomBarAnimator owner = this.owner;
    boolean shown = owner.shown;
    LinearLayout container = owner.container;

    // Don't update if animating
    if (shown) {
      ValueAnimator animator = owner.animator;
      if (animator == null || animator.isRunning() == false) {
        int height = container.getHeight();
        // if the measured height is not zero
        if (height != 0) {
          ViewGroup.LayoutParams params = container.getLayoutParams();
          params.getClass();
          // skip updating if the margin is already set to the correct value
          int oldMargin = ((ViewGroup.MarginLayoutParams) params).bottomMargin;
          // Matches the shown target in animateShown, so a height change is tracked. For example,
          // height 120 gives bottomMargin -120.
          int newMargin = -height;
          if (oldMargin != newMargin) {
            ImageTintHelper.setBottomMargin(container, newMargin);
          }
        }
      }
    }
  }
}
