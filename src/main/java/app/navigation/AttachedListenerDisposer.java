/*
 * Removes a pre-draw listener when a Compose disposable effect leaves composition. dispose asks
 * the held view for its current ViewTreeObserver and unregisters the same AttachedStateListener
 * instance, so that listener stops writing state afterwards.
 */
package app.navigation;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.DisposableEffectResult;

public final class AttachedListenerDisposer implements DisposableEffectResult {
  public final View view;
  public final AttachedStateListener listener;

  @Override
  public final void dispose() {
    ViewTreeObserver viewtreeobserver = this.view.getViewTreeObserver();
    if (viewtreeobserver != null) {
      viewtreeobserver.removeOnPreDrawListener(this.listener);
    }
  }

  public AttachedListenerDisposer(final View view, final AttachedStateListener attachedstatelistener) {
    this.view = view;
    this.listener = attachedstatelistener;
  }
}
