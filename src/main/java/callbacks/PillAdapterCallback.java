package callbacks;

import com.ixtebex.vellabex.TilePillModel;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;

import state.PillClearedListener;

/**
 * The tiles view's pill row callback. Kind 1: a selected pill was cleared, so the campaign being
 * loaded is dropped and the tiles go back to the first page.
 */
public final class PillAdapterCallback implements PillClearedListener {
    public final int kind;
    public final Object target;

    public PillAdapterCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPillCleared(TilePillModel pill) {
        if (kind == 1) {
            VellaBexController controller = ((VellaBexView) target).controller;
            controller.cancelPendingRequests(true);
            controller.resetState();
        }
    }
}
