/*
 * Holds a ConstraintLayout root with a title TextView and two AppCompatImageViews, one named left
 * and one right, assigned once in the constructor without any view lookups.
 */
package app.ui;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleIconBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView titleView;

  @NonNull public final AppCompatImageView leftIcon;

  @NonNull public final AppCompatImageView rightIcon;

  public TitleIconBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon) {
    this.root = root;
    this.titleView = titleView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }
}
