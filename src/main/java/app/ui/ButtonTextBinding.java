/*
 * Pairs a button with its label text view in two final fields set once by the constructor, so
 * callers reach both through one object.
 */
package app.ui;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Holder for a button and its label text. */
public final class ButtonTextBinding {
  public final Button button;
  public final AppCompatTextView label;

  public ButtonTextBinding(ConstraintLayout root, Button button, AppCompatTextView label) {
    this.button = button;
    this.label = label;
  }
}
