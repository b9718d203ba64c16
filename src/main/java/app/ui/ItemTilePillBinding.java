package app.ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one tile pill (item_tile_pill). */
public final class ItemTilePillBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final AppCompatImageView ivClear;
  @NonNull public final ConstraintLayout pillContainer;
  @NonNull public final AppCompatTextView tvLabel;

  public ItemTilePillBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView ivClear,
      @NonNull ConstraintLayout pillContainer, @NonNull AppCompatTextView tvLabel) {
    this.root = root;
    this.ivClear = ivClear;
    this.pillContainer = pillContainer;
    this.tvLabel = tvLabel;
  }
}
