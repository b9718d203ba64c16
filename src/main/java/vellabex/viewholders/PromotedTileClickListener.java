/*
 * Forwards a click on a promoted tile to its app suggestion holder's callback, passing the tile's
 * model. It has one fixed target type and no type switch.
 */
package vellabex.viewholders;

import android.view.View;

import com.ixtebex.vellabex.VellaBexView2.PromotedTileItem;

public final class PromotedTileClickListener implements View.OnClickListener {

  public final AppSuggestionViewHolder holder;
  public final PromotedTileItem tile;

  public PromotedTileClickListener(AppSuggestionViewHolder holder,
                                   PromotedTileItem tile) {
    this.holder = holder;
    this.tile = tile;
  }

  @Override
  public final void onClick(View view) {
    holder.onTileClick.invoke(tile.model);
  }
}
