package app.topview;

import core.Unit;
import flags.ChangedFlags;
import functions.Callback2;
import lambdas.ComposableContent;
import runtime.ComposeScope;

/** Recomposes the background of a top view item. */
public final class TopViewBadgeContent implements Callback2 {
  /** The item's selection state. */
  public final boolean selected;
  /** The content to render on the background. */
  public final ComposableContent highlightItem;
  /** The change flags of the parameters. */
  public final int changedFlags;

  public TopViewBadgeContent(boolean selected, ComposableContent highlightItem, int changedFlags) {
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
    ComposeScope $composer = (ComposeScope) composer;
    // showBadge takes no defaults mask, so bit 0 is the only flag added here.
    int $changedIndex0 = ChangedFlags.update(changedFlags | 1);
    TopViewComposables.showBadge(selected, highlightItem, $composer, $changedIndex0);
    return Unit.INSTANCE;
  }
}
