/*
 * Restart callback that showPaddedIcon registers; it re-invokes showPaddedIcon with the stored
 * modifier when its scope recomposes.
 */
package app.topview;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Recomposes the padded icon. */
public final class TopViewIconContent implements Function2 {
  public final Modifier modifier;

  public TopViewIconContent(Modifier modifier, int $changed) {
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer $composer = (Composer) composer;
    // The constructor drops $changed, so every restart passes flags built from the fixed value 1 |
    // 6 instead of the caller's flags.
    int $changedIndex0 = RecomposeScopeImplKt.updateChangedFlags(1 | 6);
    TopViewComposables.showPaddedIcon(
        /* modifier= */ modifier, $composer, /* changed= */ $changedIndex0);
    return Unit.INSTANCE;
  }
}
