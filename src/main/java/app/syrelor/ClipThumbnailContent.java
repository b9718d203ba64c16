package app.syrelor;

import id.ClipExtraction;

import nu.Function2;

import zt.Unit;

/**
 * Restart lambda that recomposes clipThumbnail for the same item. The changed value is rebuilt
 * here, not taken from the constructor.
 */
public final class ClipThumbnailContent implements Function2 {

    public final ClipExtraction item;

    public ClipThumbnailContent(ClipExtraction clipExtraction, int changed) {
        this.item = clipExtraction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s0.l_2 composer = (s0.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int g = e1.c_2.g(1);
        SyreLorViews.clipThumbnail(this.item, composer, g);
        return Unit.INSTANCE;
    }
}
