package app.callbacks;

import com.ixtebex.vellabex.PromotedTile;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.TilePillModel;

import java.util.List;

public final class PillClickHandler implements nu.l_2 {
    public final VellaBexView view;

    public PillClickHandler(VellaBexView vellaBexView) {
        this.view = vellaBexView;
    }

    @Override
    public final Object b(Object arg) {
        TilePillModel tilePillModel = (TilePillModel) arg;
        int tilesNoValue = VellaBexView.NO_VALUE;
        tilePillModel.getClass();
        VellaBexController vellaBexController = this.view.controller;
        if (vellaBexController == null) {
            ou.j.e("controller");
            throw null;
        }
        TilesPage tilesPage = vellaBexController.activeResult;
        if (tilesPage != null) {
            vw.a_2.a_3 logger = vw.a_2.a;
            // Sets the log tag for the message on the next line.
            logger.k("PillsImpression");
            logger.a("=======================================\nPill clicked: %s", tilePillModel.title);
            if (vellaBexController.tryShowFromCampaign(new PromotedTile.TilePillTile(tilesPage, tilePillModel))) {
                List<String> impressionUrls = tilePillModel.impressionUrls;
                // A null URL list is replaced rather than passed on.
                VellaBexController.fireImpressionUrls(impressionUrls == null ? au.a0_2.x : impressionUrls);
            }
        }
        return zt.e0_2.a;
    }
}
