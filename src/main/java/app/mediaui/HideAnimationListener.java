package app.mediaui;

import android.animation.Animator;

import ou.t_2;

public final class HideAnimationListener implements Animator.AnimatorListener {
  public final t_2 state;
  public final BottomBarAnimator owner;

  @Override
  public final void onAnimationRepeat(Animator animation) {}

  @Override
  public final void onAnimationStart(Animator animation) {}

  @Override
  public final void onAnimationCancel(Animator animation) {}

  public HideAnimationListener(t_2 state, BottomBarAnimator owner) {
    this.state = state;
    this.owner = owner;
  }

  /**
   * Acts only while state.x is false. The same state object is given to the
   * AnimationCancelListener on this animator.
   */
  @Override
  public final void onAnimationEnd(Animator animation) {
    if (!this.state.x) {
      this.owner.callback.getClass();
    }
  }
}
