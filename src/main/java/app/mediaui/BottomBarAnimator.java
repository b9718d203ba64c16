/*
 * Moves a bottom bar by animating its bottom margin between 0 and minus its height. animateShown
 * starts a ValueAnimator whose updates AnimatorValueListener writes to the margin, and keeps it in
 * animator so the next call can cancel it. shown records the last requested state;
 * LayoutChangeListener reads it and reapplies the negative-height margin after size changes while
 * no animation runs. Only a shown run gets the cancel and end listeners, which share one flag
 * object.
 */
package app.mediaui;

import android.animation.ValueAnimator;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import kotlin.jvm.internal.Ref;

public final class BottomBarAnimator {
  public final LinearLayout container;
  public final AppCompatImageView iconView;
  public final Callback callback;
  public final SwipeHandler swipeHandler;
  public final int touchSlop;
  public boolean shown;
  public ValueAnimator animator;

  public BottomBarAnimator(LinearLayout container, AppCompatImageView iconView, Callback callback) {
    callback.getClass();
    this.container = container;
    this.iconView = iconView;
    this.callback = callback;
    this.swipeHandler = new SwipeHandler(this);
    this.touchSlop = ViewConfiguration.get(container.getContext()).getScaledTouchSlop();
    // Lets the margin follow later changes in the bar's height.
    container.addOnLayoutChangeListener(new LayoutChangeListener(this));
  }

  public interface Callback {}

  public final void animateShown(boolean shown) {
    LinearLayout container = this.container;
    int height = container.getHeight();
    // A zero height means the bar has not been laid out yet. The call then does nothing, not even
    // update shown, so a later call with the same value still animates.
    if (height != 0) {
      ViewGroup.LayoutParams params = container.getLayoutParams();
      params.getClass();
      int currentMargin = ((ViewGroup.MarginLayoutParams) params).bottomMargin;
      // Example: with height 120, shown gives a target of -120 and not shown gives 0.
      int targetMargin = shown ? -height : 0;
      ValueAnimator activeAnimator = this.animator;
      boolean isAnimating = activeAnimator != null && activeAnimator.isRunning();
      // Restart when the state changes, or when idle with a margin that does not match the state.
      if (this.shown != shown || (!isAnimating && currentMargin != targetMargin)) {
        this.shown = shown;
        ValueAnimator oldAnimator = this.animator;
        if (oldAnimator != null) {
          // Cancelling first keeps two animators from writing the margin at the same time.
          oldAnimator.cancel();
        }
        Ref.BooleanRef animationState = new Ref.BooleanRef();
        // Starting from the current margin lets an interrupted run carry on from where it stopped.
        // For example, if a run is cancelled at -60 on its way to -120, a hide run goes from -60
        // to 0.
        ValueAnimator animator =
            ValueAnimator.ofInt(new int[] {currentMargin, targetMargin});
        // Only the shown run attaches the cancel and end listeners, and they share one state
        // instance. The hidden run gets neither.
        if (shown) {
          // The shown run lasts 175 ms and the hidden run 225 ms.
          animator.setDuration(175L);
          animator.setInterpolator(new FastOutLinearInInterpolator());
          animator.addListener(new AnimationCancelListener(animationState));
          animator.addListener(new HideAnimationListener(animationState, this));
        } else {
          animator.setDuration(225L);
          animator.setInterpolator(new LinearOutSlowInInterpolator());
          this.callback.getClass();
        }

        ValueAnimator.AnimatorUpdateListener listener = new AnimatorValueListener(this);
        animator.addUpdateListener(listener);
        animator.start();
        this.animator = animator;
      }
    }
  }
}
