package app.topview;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Recomposes a top view item. */
public final class TopViewItemContent implements Function2 {
  /** The item's index. */
  public final int index;
  /** The item's label. */
  public final String label;

  /** The item's selection state. */
  public final boolean selected;
  /** The item's state. */
  public final TopViewItemState state;
  /** The callback to invoke when this item is clicked. */
  public final Function0<Unit> onClick;

  /** The action to invoke on a secondary click, or null if the item has none. */
  public final Function0<Unit> onSecondaryClick;

  /** The modifier of the top view item. */
  public final Modifier modifier;

  /** The margin around the icon. */
  public final float iconMargin;

  /** The change flags of the parameters. */
  public final int changedFlags;
  /** The mask of the parameters that take their default values. */
  public final int changedFlags2;

  public TopViewItemContent(
      int index,
      String label,
      boolean selected,
      TopViewItemState state,
      Function0<Unit> onClick,
      Function0<Unit> onSecondaryClick,
      Modifier modifier,
      float iconMargin,
      int changedFlags,
      int changedFlags2) {
    this.index = index;
    this.label = label;
    this.selected = selected;
    this.state = state;
    this.onClick = onClick;
    this.onSecondaryClick = onSecondaryClick;
    this.modifier = modifier;
    this.iconMargin = iconMargin;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
  }

  /**
   * Restart entry point. The composer calls this to rerun showTopViewItem with the arguments
   * captured from the last pass. changedFlags2 goes back unchanged as the $default mask.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer $composer = (Composer) composer;
    // Bit 0 marks this call as a restart. showTopViewItem tests it to decide whether the defaults
    // resolved in the earlier pass can stay.
    int $changedIndex0 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    TopViewComposables.showTopViewItem(
        index,
        label,
        selected,
        state,
        onClick,
        onSecondaryClick,
        modifier,
        iconMargin,
        $composer,
        $changedIndex0,
        changedFlags2);
    // The return value is always Unit.INSTANCE; the composer reads only the side effect.
    return Unit.INSTANCE;
  }
}
