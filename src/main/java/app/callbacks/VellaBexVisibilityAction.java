package app.callbacks;

import com.ixtebex.vellabex.VellaBexView;

import app.ui.VellaBexBinding;

public final class VellaBexVisibilityAction implements nu.a_2 {
    public final boolean visible;
    public final VellaBexView view;

    public VellaBexVisibilityAction(boolean visible, VellaBexView vellaBexView) {
        this.visible = visible;
        this.view = vellaBexView;
    }

    @Override
    public final Object a() {
        // Only the visible branch touches the recycler: it is reset to position 0 and then handed
        // to the snap helper. When hidden, nothing changes.
        VellaBexView vellaBexView = this.view;
        VellaBexBinding vellaBexBinding = vellaBexView.binding;
        if (this.visible) {
            vellaBexBinding.tilesRecycler.e0(0);
            vellaBexView.snapHelper.b(vellaBexBinding.tilesRecycler);
        } else {
            int tilesNoValue = VellaBexView.NO_VALUE;
        }
        return zt.e0_2.a;
    }
}
