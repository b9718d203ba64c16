/*
 * Resets the keyboard's input state with true, refreshes its suggestion strip and top view, then
 * clears both static TileCache slots. The controller is read at call time and must be set; if a
 * keyboard call throws, the caches keep their values. Returns Unit.
 */
package app.callbacks;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;

import app.cache.TileCache;
import com.ixtebex.keyboard.DeshSoftKeyboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VellaBexResetAction implements Function0 {
    public final VellaBexView view;

    public VellaBexResetAction(VellaBexView vellaBexView) {
        this.view = vellaBexView;
    }

    @Override
    public final Object invoke() {
        VellaBexController vellaBexController = this.view.controller;
        if (vellaBexController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        DeshSoftKeyboard ixteBexService = vellaBexController.keyboard;
        ixteBexService.resetInputState(true);
        ixteBexService.refreshSuggestionStrip();
        ixteBexService.refreshTopView();
        TileCache.primary = null;
        TileCache.secondary = null;
        return Unit.INSTANCE;
    }
}
