/*
 * Writes each animated Integer from the bottom bar's animator into the container's bottom margin,
 * so margin changes drive the movement.
 */
package app.mediaui;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import app.theme.ImageTintHelper;

public final class AnimatorValueListener implements ValueAnimator.AnimatorUpdateListener {
  public final BottomBarAnimator owner;

  public AnimatorValueListener(BottomBarAnimator owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    animation.getClass();
    LinearLayout container = this.owner.container;
    Object value = animation.getAnimatedValue();
    // BottomBarAnimator builds its animator with ofInt, so the value can be cast to Integer.
    value.getClass();
    ImageTintHelper.setBottomMargin(container, (Integer) value);
  }
}
