/*
 * Holds the binding of one action tile together with the tile dimensions and the click callback
 * used to bind it. The constructor calls getClass on the dimensions and the callback, so a null
 * value for either throws NullPointerException before anything is stored. SeekBarClickListener
 * type 0 invokes this callback with a promoted tile's model.
 */
package vellabex.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.VideoTileBinding;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import app.callbacks.TileActionHandler;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ActionTileViewHolder extends RecyclerView.ViewHolder {
  public final VideoTileBinding binding;
  public final VellaBexView.TileDimens textSizes;
  public final Function1<AppSuggestionModel, Unit> onTileClick;

  public ActionTileViewHolder(VideoTileBinding binding, VellaBexView.TileDimens textSizes, TileActionHandler onTileClick) {
    super(binding.root);
    textSizes.getClass();
    onTileClick.getClass();
    this.binding = binding;
    this.textSizes = textSizes;
    this.onTileClick = onTileClick;
  }
}
