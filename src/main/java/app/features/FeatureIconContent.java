package app.features;

import app.topview.TopViewItemState;

import nu.p_2;

import s0.l_2;

import zt.e0_2;

public final class FeatureIconContent implements p_2 {
    public final String label;
    public final TopViewItemState state;

    /**
     * The last int argument is not stored.
     */
    public FeatureIconContent(String str, TopViewItemState topViewItemState, int i) {
        this.label = str;
        this.state = topViewItemState;
    }

    @Override
    public final Object m(Object p0, Object p1) {
        l_2 scope = (l_2) p0;
        int changed = e1.c_2.g(1);
        // Runs FeatureIcon again with the stored label and state. p1 is ignored and the flags come
        // from e1.c_2.g(1).
        FeatureComposables.FeatureIcon(this.label, this.state, scope, changed);
        return e0_2.a;
    }
}
