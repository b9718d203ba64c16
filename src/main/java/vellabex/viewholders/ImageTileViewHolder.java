/*
 * Holds the binding of one image tile with the tile dimensions and its click callback. Calling
 * getClass makes a null dimensions object or callback throw NullPointerException at construction.
 * StickerMenuClickListener type 0 invokes the callback with a promoted tile's model.
 */
package vellabex.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ImageTileBinding;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import app.callbacks.TileActionHandler;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ImageTileViewHolder extends RecyclerView.ViewHolder {
  public final ImageTileBinding binding;
  public final VellaBexView.TileDimens textSizes;
  public final Function1<AppSuggestionModel, Unit> onTileClick;

  public ImageTileViewHolder(ImageTileBinding binding, VellaBexView.TileDimens textSizes, TileActionHandler onTileClick) {
    super(binding.root);
    textSizes.getClass();
    onTileClick.getClass();
    this.binding = binding;
    this.textSizes = textSizes;
    this.onTileClick = onTileClick;
  }
}
