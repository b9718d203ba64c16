package app.callbacks;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.TilesEvent;
import com.ixtebex.settings.ui.SeekBarSettingsItemView;

/**
 * Kind 0 closes promoted tiles for a TilesEvent.AppTile item; any other kind passes a
 * SeekBarSettingsItemView item to target as an nu.l_2 callback.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    /**
     * Parameter order is target, kind, item, which differs from the field order.
     */
    public ActionClickListener(Object target, int kind, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object item = this.item;
        switch (kind) {
            case 0:
                VellaBexController vellaBexController =
                        ((VellaBexView) target).controller;
                if (vellaBexController != null) {
                    // Closes using the tile's closeKey; a missing controller throws instead.
                    vellaBexController.onTilesClosed(((TilesEvent.AppTile) item).closeKey);
                    return;
                } else {
                    ou.j.e("controller");
                    throw null;
                }
            default:
                ((nu.l_2) target).b((SeekBarSettingsItemView) item);
                return;
        }
    }
}
