/*
 * Keeps a linear layout container and a StickersBinding in final fields; only these two of the
 * constructor's four arguments are stored.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;

public final class LinearLayoutHolder {
  public final LinearLayout container;
  public final StickersBinding chooser;

  public LinearLayoutHolder(ConstraintLayout layout, CustomStickerTypeChooserView linearLayout,
      LinearLayout container, StickersBinding chooser) {
    this.container = container;
    this.chooser = chooser;
  }
}
