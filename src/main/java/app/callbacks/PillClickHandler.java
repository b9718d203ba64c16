package app.callbacks;

import com.ixtebex.vellabex.PromotedTile;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.TilePillModel;

import android.util.Log;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a pill tap: it reads the view's controller at call time, throwing when it is unset, and
 * acts only while the controller has an active TilesPage. It wraps that page and the pill in a
 * TilePillTile for tryShowFromCampaign, and fires the pill's impression urls only when that call
 * returns true; a null url list is sent as an empty list. A null argument throws
 * NullPointerException at getClass, and every path that does not throw returns Unit.
 */
public final class PillClickHandler implements Function1 {
    public final VellaBexView view;

    public PillClickHandler(VellaBexView vellaBexView) {
        this.view = vellaBexView;
    }

    /** A tap on an unselected pill (PillClickAction kind 0). */
    public final void onPillClicked(TilePillModel pill) {
        invoke(pill);
    }

    @Override
    public final Object invoke(Object arg) {
        TilePillModel tilePillModel = (TilePillModel) arg;
        int tilesNoValue = VellaBexView.NO_VALUE;
        tilePillModel.getClass();
        VellaBexController vellaBexController = this.view.controller;
        if (vellaBexController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        TilesPage tilesPage = vellaBexController.activeResult;
        if (tilesPage != null) {
            Log.d("PillsImpression", String.format("=======================================\nPill clicked: %s", tilePillModel.label));
            if (vellaBexController.tryShowFromCampaign(new PromotedTile.TilePillTile(tilesPage, tilePillModel))) {
                List<String> impressionUrls = tilePillModel.impressionUrls;
                vellaBexController.fireImpressionUrls(impressionUrls == null ? Collections.emptyList() : impressionUrls);
            }
        }
        return Unit.INSTANCE;
    }
}
