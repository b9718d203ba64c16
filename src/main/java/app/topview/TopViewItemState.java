package app.topview;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Defines the possible states for a top view item. */
public enum TopViewItemState {
  /** The default item state. */
  NORMAL,
  /** Similar to {@link #NORMAL} but also highlights the item. The item is clickable. */
  RED_DOT_HIGHLIGHT,
  /**
   * Similar to {@link #NORMAL} but also highlights the item's icon. The item is clickable.
   */
  ICON_HIGHLIGHT,
  /** The item is disabled and has no click action. */
  DISABLED_NO_ACTION,
  /** The item is disabled for the current text field. The item is still clickable. */
  DISABLED_FOR_FIELD,
  /** The item is not supported. The item is not clickable. */
  UNSUPPORTED;

  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<TopViewItemState> getEntries() {
    return ENTRIES;
  }

  /** Whether the item is enabled. */
  public final boolean isEnabled() {
    // DISABLED_FOR_FIELD is not enabled but still clickable (see isClickable). It is the only
    // state where the two methods differ.
    switch (this) {
      case NORMAL:
      case RED_DOT_HIGHLIGHT:
      case ICON_HIGHLIGHT:
        return true;
      case DISABLED_NO_ACTION:
      case DISABLED_FOR_FIELD:
      case UNSUPPORTED:
        return false;
    }
    // Reached only by a constant missing from the switch. Every current constant is listed.
    throw new NoWhenBranchMatchedException();
  }

  /** Whether the item can be clicked. */
  public final boolean isClickable() {
    // These cases match the states for which TopViewClickAction does something on click.
    switch (this) {
      case NORMAL:
      case RED_DOT_HIGHLIGHT:
      case ICON_HIGHLIGHT:
      case DISABLED_FOR_FIELD:
        return true;
      case DISABLED_NO_ACTION:
      case UNSUPPORTED:
        return false;
    }

    throw new NoWhenBranchMatchedException();
  }
}
