/*
 * Holds a ConstraintLayout root and its label TextView, both set once in the constructor for
 * direct access by callers.
 */
package app.ui;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final TextView labelText;

  public LabelBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }
}
