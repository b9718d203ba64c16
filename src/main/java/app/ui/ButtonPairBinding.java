/*
 * Holds two buttons from one inflated layout, so callers reach them without repeated view lookups.
 */
package app.ui;

import android.widget.Button;

import androidx.annotation.NonNull;

public final class ButtonPairBinding {
  @NonNull public final Button firstButton;

  @NonNull public final Button secondButton;

  public ButtonPairBinding(@NonNull Button firstButton, @NonNull Button secondButton) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
}
