package app.syrelor;

import id.ClipExtraction;

import nu.Function2;

import zt.Unit;

/**
 * Restart lambda that recomposes clipText with the same item, hide flag and modifier. The changed
 * value is rebuilt here.
 */
public final class ClipTextContent implements Function2 {

    public final ClipExtraction item;
    public final boolean isSelected;
    public final f1.h_2 modifier;

    public ClipTextContent(ClipExtraction clipExtraction, boolean isSelected, f1.h_2 modifier, int changed) {
        this.item = clipExtraction;
        this.isSelected = isSelected;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s0.l_2 composer = (s0.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int g = e1.c_2.g(1);
        SyreLorViews.clipText(this.item, this.isSelected, this.modifier, composer, g);
        return Unit.INSTANCE;
    }
}
