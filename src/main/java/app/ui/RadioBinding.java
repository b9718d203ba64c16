/*
 * Holds four views of one layout: the root and a content ConstraintLayout, a radio button and a
 * title TextView, stored as given with no lookups or checks.
 */
package app.ui;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final RadioButton radioButton;

  @NonNull public final TextView titleText;

  public RadioBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RadioButton radioButton, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.radioButton = radioButton;
    this.titleText = titleText;
  }
}
