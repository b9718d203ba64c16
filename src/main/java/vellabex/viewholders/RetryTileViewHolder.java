/*
 * Holds an action tile binding, two callbacks and the tile dimensions. One callback takes a
 * suggestion model on tile click; the other takes no argument and runs a retry. The constructor
 * throws NullPointerException if either callback or the dimensions is null.
 * AddNativeWordClickListener type 0 invokes onRetry.
 */
package vellabex.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionTileBinding;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import app.callbacks.TileActionHandler;
import app.callbacks.VellaBexResetAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RetryTileViewHolder extends RecyclerView.ViewHolder {
  public final ActionTileBinding binding;
  public final Function1<AppSuggestionModel, Unit> onTileClick;
  public final Function0<Object> onRetry;
  public final VellaBexView.TileDimens textSizes;

  public RetryTileViewHolder(ActionTileBinding binding, TileActionHandler onTileClick, VellaBexResetAction onRetry, VellaBexView.TileDimens textSizes) {
    super(binding.root);
    onTileClick.getClass();
    onRetry.getClass();
    textSizes.getClass();
    this.binding = binding;
    this.onTileClick = onTileClick;
    this.onRetry = onRetry;
    this.textSizes = textSizes;
  }
}
