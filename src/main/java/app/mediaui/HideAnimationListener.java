package app.mediaui;

import android.animation.Animator;

import kotlin.jvm.internal.Ref;

public final class HideAnimationListener implements Animator.AnimatorListener {
  public final Ref.BooleanRef state;
  public final BottomBarAnimator owner;

  @Override
  public final void onAnimationRepeat(Animator animation) {}

  @Override
  public final void onAnimationStart(Animator animation) {}

  @Override
  public final void onAnimationCancel(Animator animation) {}

  public HideAnimationListener(Ref.BooleanRef state, BottomBarAnimator owner) {
    this.state = state;
    this.owner = owner;
  }

  /**
   * Acts only while state.element is false. The same state object is given to the
   * AnimationCancelListener on this animator.
   */
  @Override
  public final void onAnimationEnd(Animator animation) {
    if (!this.state.element) {
      this.owner.callback.getClass();
    }
  }
}
