package app.mediaui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Ref;

/** Marks state once the animator is cancelled, so that its end listener does nothing. */
public final class AnimationCancelListener extends AnimatorListenerAdapter {
  public final Ref.BooleanRef state;

  public AnimationCancelListener(Ref.BooleanRef state) {
    this.state = state;
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    this.state.element = true;
  }
}
