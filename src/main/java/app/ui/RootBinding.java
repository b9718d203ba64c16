/*
 * Wraps a single LinearLayout, the layout's root, with no child views kept.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class RootBinding {
  @NonNull public final LinearLayout layout;

  public RootBinding(@NonNull LinearLayout layout) {
    this.layout = layout;
  }
}
