/*
 * When constructed with visible true, invoke scrolls the pill row back to its first item and
 * attaches the view's snap helper to it; with false it returns Unit without changing the view.
 */
package app.callbacks;

import com.ixtebex.vellabex.VellaBexView;

import app.ui.VellaBexBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VellaBexVisibilityAction implements Function0 {
    public final boolean visible;
    public final VellaBexView view;

    public VellaBexVisibilityAction(boolean visible, VellaBexView vellaBexView) {
        this.visible = visible;
        this.view = vellaBexView;
    }

    @Override
    public final Object invoke() {
        VellaBexView vellaBexView = this.view;
        VellaBexBinding vellaBexBinding = vellaBexView.binding;
        if (this.visible) {
            vellaBexBinding.rvTilePills.scrollToPosition(0);
            vellaBexView.snapHelper.attachToRecyclerView(vellaBexBinding.rvTilePills);
        } else {
            int tilesNoValue = VellaBexView.NO_VALUE;
        }
        return Unit.INSTANCE;
    }
}
