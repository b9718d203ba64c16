package app.callbacks;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.TilesEvent;
import com.ixtebex.settings.ui.SeekBarSettingsItemView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 closes promoted tiles for a TilesEvent item (with the close urls of a Content one); any other kind passes a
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
                    // Closes with the shown tiles' close urls; a missing controller throws instead.
                    vellaBexController.closeTiles(item instanceof TilesEvent.Content ? ((TilesEvent.Content) item).getCloseClickUrls() : null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
            default:
                ((Function1) target).invoke((SeekBarSettingsItemView) item);
                return;
        }
    }
}
