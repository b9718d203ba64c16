package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Holder for a root layout and its nested binding. */
public final class LayoutHolder {
  public final ConstraintLayout layout;
  public final NestedBinding content;

  /**
   * Both references are stored exactly as passed, with no null check.
   */
  public LayoutHolder(ConstraintLayout layout, NestedBinding content) {
    this.layout = layout;
    this.content = content;
  }
}
