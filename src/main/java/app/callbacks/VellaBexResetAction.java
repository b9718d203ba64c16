package app.callbacks;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;

import app.cache.TileCache;
import app.events.IxteBexService;

public final class VellaBexResetAction implements nu.a_2 {
    public final VellaBexView view;

    public VellaBexResetAction(VellaBexView vellaBexView) {
        this.view = vellaBexView;
    }

    @Override
    public final Object a() {
        VellaBexController vellaBexController = this.view.controller;
        if (vellaBexController == null) {
            // A missing controller throws before any state is reset.
            ou.j.e("controller");
            throw null;
        }
        IxteBexService ixteBexService = vellaBexController.keyboard;
        ixteBexService.resetInputState(true);
        ixteBexService.refreshSuggestionStrip();
        ixteBexService.refreshToolbar();
        TileCache.primary = null;
        TileCache.secondary = null;
        return zt.e0_2.a;
    }
}
