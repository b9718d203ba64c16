/*
 * Groups a layout's root ConstraintLayout with its action button and card view for direct access;
 * the constructor only stores them and checks nothing.
 */
package app.ui;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final Button actionButton;

  @NonNull public final CardView card;

  public CardBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
      @NonNull CardView card) {
    this.root = root;
    this.actionButton = actionButton;
    this.card = card;
  }
}
