/*
 * Holds the binding of one button tile with its click callback and tile dimensions. The
 * constructor calls getClass on the callback and the dimensions, so a null for either throws
 * NullPointerException. MultiActionClickListener type 0 invokes this callback with a promoted
 * tile's model.
 */
package vellabex.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ButtonTileBinding;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import app.callbacks.TileActionHandler;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ButtonTileViewHolder extends RecyclerView.ViewHolder {
  public final ButtonTileBinding binding;
  public final Function1<AppSuggestionModel, Unit> onTileClick;
  public final VellaBexView.TileDimens textSizes;

  public ButtonTileViewHolder(ButtonTileBinding binding, TileActionHandler onTileClick, VellaBexView.TileDimens textSizes) {
    super(binding.root);
    onTileClick.getClass();
    textSizes.getClass();
    this.binding = binding;
    this.onTileClick = onTileClick;
    this.textSizes = textSizes;
  }
}
