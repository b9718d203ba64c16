/*
 * Reads the view's controller at click time rather than at construction, so it may be set after
 * the listener is made. A click with no controller throws; otherwise the banner's tile goes to
 * onTileSelected.
 */
package app.callbacks;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.TilesEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Taps the banner: hands its tile to the controller.
 */
public final class SuggestionClickListener implements View.OnClickListener {
    public final TilesEvent.Banner item;
    public final VellaBexView view;

    public SuggestionClickListener(VellaBexView vellaBexView, TilesEvent.Banner appTile) {
        this.view = vellaBexView;
        this.item = appTile;
    }

    @Override
    public final void onClick(View view) {
        VellaBexController vellaBexController = this.view.controller;
        if (vellaBexController != null) {
            vellaBexController.onTileSelected(this.item.getTile());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
    }
}
