package app.topview;

import core.Unit;
import flags.ChangedFlags;
import functions.Callback2;
import runtime.ComposeScope;
import ui.UiModifier;

/** Recomposes the padded icon. */
public final class TopViewIconContent implements Callback2 {
  public final UiModifier modifier;

  public TopViewIconContent(UiModifier modifier, int $changed) {
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    ComposeScope $composer = (ComposeScope) composer;
    // Flags are fixed at 7 here. Their low two bits are 3, never 2, so showPaddedIcon always runs
    // its body on restart.
    int $changedIndex0 = ChangedFlags.update(1 | 6);
    TopViewComposables.showPaddedIcon(
        /* modifier= */ modifier, $composer, /* changed= */ $changedIndex0);
    return Unit.INSTANCE;
  }
}
