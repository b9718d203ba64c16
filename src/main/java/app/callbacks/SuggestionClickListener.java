package app.callbacks;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.TilesEvent;

/**
 * Taps an app tile: hands the tile's suggestion to the controller.
 */
public final class SuggestionClickListener implements View.OnClickListener {
    public final TilesEvent.AppTile item;
    public final VellaBexView view;

    public SuggestionClickListener(VellaBexView vellaBexView, TilesEvent.AppTile appTile) {
        this.view = vellaBexView;
        this.item = appTile;
    }

    @Override
    public final void onClick(View view) {
        VellaBexController vellaBexController = this.view.controller;
        if (vellaBexController != null) {
            vellaBexController.onTileSelected(this.item.suggestion);
        } else {
            // A missing controller throws instead of dropping the tap.
            ou.j.e("controller");
            throw null;
        }
    }
}
