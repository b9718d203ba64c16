/*
 * Builds click callbacks inside a composition, caching a TopViewClickAction in the composer's
 * remembered slot and rebuilding it only when the state, the hosting View or the callback changes.
 */
package app.topview;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Creates the actions that run when a top view icon is clicked. */
public final class TopViewActions {
  /** Creates and remembers a click action for the given state. */
  public static final Function0<Unit> createClickAction(
      TopViewItemState state, Function0<Unit> onClick, Composer $composer, int $changed) {
    boolean invalid$iv;
    View view = $composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
    // For each slot, (flags ^ 6) > 4 holds only when the caller left it at 0, so the composer is
    // asked; 4 means known changed, while 2 or 6 mean unchanged or static.
    invalid$iv =
        ((($changed & 0xe ^ 6) > 4 && $composer.changed(state.ordinal()))
                || ($changed & 6) == 4)
            | $composer.changedInstance(view)
            | ((($changed & 0x70 ^ 0x30) > 32 && $composer.changed(onClick))
                || ($changed & 0x30) == 32);
    Object obj$iv = $composer.rememberedValue();
    if (invalid$iv || obj$iv == Composer.Companion.getEmpty()) {
      obj$iv = new TopViewClickAction(state, view, onClick);
      $composer.updateRememberedValue(obj$iv);
    }
    return (Function0<Unit>) obj$iv;
  }
}
