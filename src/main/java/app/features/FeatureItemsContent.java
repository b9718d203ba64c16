package app.features;

import app.topview.TopViewItemState;

import app.ui2.i1_2;

import nu.p_2;

import s0.l_2;

import zt.e0_2;

public final class FeatureItemsContent implements p_2 {
    public final String label;
    public final int index;
    public final i1_2 contentPadding;
    public final TopViewItemState state;
    public final nu.a_2 onClick;
    public final f1.h_2 modifier;

    /**
     * The last int argument is not stored.
     */
    public FeatureItemsContent(String str, int i, i1_2 contentPadding, TopViewItemState topViewItemState, nu.a_2 a2, f1.h_2 modifier, int i2) {
        this.label = str;
        this.index = i;
        this.contentPadding = contentPadding;
        this.state = topViewItemState;
        this.onClick = a2;
        this.modifier = modifier;
    }

    @Override
    public final Object m(Object p0, Object p1) {
        l_2 scope = (l_2) p0;
        // Calls FeatureItem again with all six captured values; the flags always come from
        // e1.c_2.g(1), not from p1.
        int changed = e1.c_2.g(1);
        FeatureComposables.FeatureItem(this.label, this.index, this.contentPadding, this.state, this.onClick, this.modifier, scope, changed);
        return e0_2.a;
    }
}
