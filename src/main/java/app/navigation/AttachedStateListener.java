/*
 * Pre-draw listener that keeps a Compose MutableState in step with the window insets of one view.
 * Each time the view tree is about to draw, it reads the insets and writes a Boolean into the
 * shared state.
 */
package app.navigation;

import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.compat.g0_2;
import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewPropertyAnimatorCompat;
import app.ui.compat.z0_2;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;


public final class AttachedStateListener implements ViewTreeObserver.OnPreDrawListener {
  public final MutableState insetsVisible;
  public final View view;

  public AttachedStateListener(final View view, final MutableState state) {
    this.insetsVisible = state;
    this.view = view;
  }

  /** Stores whether the view's insets of type 8 are currently visible. */
  @Override
  public final boolean onPreDraw() {
    Boolean visible;
    MutableState state = this.insetsVisible;
    WeakHashMap<View, ViewPropertyAnimatorCompat> viewProperties = g0_2.a;
    View view = this.view;
    z0_2 insets = g0_2.e_2.a(view);
    if (insets != null) {
      visible = Boolean.valueOf(insets.a.q(8));
    } else {
      visible = null;
    }
    // Missing insets give null, and comparing null with TRUE yields false, so the state only ever
    // holds true or false.
    Boolean shown = Intrinsics.areEqual(visible, Boolean.TRUE);
    state.setValue(shown);
    // Returning true lets the pending draw go ahead.
    return true;
  }
}
