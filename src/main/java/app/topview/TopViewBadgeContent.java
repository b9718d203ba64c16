package app.topview;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

/** Recomposes the background of a top view item. */
public final class TopViewBadgeContent implements Function2 {
  /** The item's selection state. */
  public final boolean selected;
  /** The content to render on the background. */
  public final ComposableLambda highlightItem;
  /** The change flags of the parameters. */
  public final int changedFlags;

  public TopViewBadgeContent(boolean selected, ComposableLambda highlightItem, int changedFlags) {
    this.selected = selected;
    this.highlightItem = highlightItem;
    this.changedFlags = changedFlags;
  }

  /**
   * Restart entry point for showBadge. It passes the captured selection and content back with bit
   * 0 set in the flags.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer $composer = (Composer) composer;
    // showBadge takes no defaults mask, so bit 0 is the only flag added here.
    int $changedIndex0 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    TopViewComposables.showBadge(selected, highlightItem, $composer, $changedIndex0);
    return Unit.INSTANCE;
  }
}
