package app.navigation;

import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.compat.g0_2;
import app.ui.compat.p0_2;
import app.ui.compat.z0_2;

import java.util.WeakHashMap;

import s0.q1_2;

/**
 * Copies the visibility of the view's type-8 insets into state on every pre-draw pass until
 * AttachedListenerDisposer removes it.
 */
public final class AttachedStateListener implements ViewTreeObserver.OnPreDrawListener {
  public final q1_2 insetsVisible;
  public final View view;

  public AttachedStateListener(final View view, final q1_2 state) {
    this.insetsVisible = state;
    this.view = view;
  }

  /** Stores whether the view's insets of type 8 are currently visible. */
  @Override
  public final boolean onPreDraw() {
    Boolean visible;
    q1_2 state = this.insetsVisible;
    WeakHashMap<View, p0_2> viewProperties = g0_2.a;
    View view = this.view;
    z0_2 insets = g0_2.e_2.a(view);
    if (insets != null) {
      visible = Boolean.valueOf(insets.a.q(8));
    } else {
      visible = null;
    }
    // Missing insets leave visible null, so the state becomes false.
    Boolean shown = ou.j.a(visible, Boolean.TRUE);
    state.setValue(shown);
    // Returning true lets the current frame draw.
    return true;
  }
}
