package app.features;

import app.topview.TopViewItemState;

import nu.p_2;

import s0.l_2;

import zt.e0_2;

public final class FeatureButtonContent implements p_2 {
    public final String label;
    public final int index;
    public final nu.a_2 onClick;
    public final TopViewItemState state;

    /**
     * The last int argument is dropped; the flags are rebuilt in m instead.
     */
    public FeatureButtonContent(String str, int i, nu.a_2 a2, TopViewItemState topViewItemState, int i2) {
        this.label = str;
        this.index = i;
        this.onClick = a2;
        this.state = topViewItemState;
    }

    @Override
    public final Object m(Object p0, Object p1) {
        l_2 scope = (l_2) p0;
        int changed = e1.c_2.g(1);
        // Runs FeatureButton again with the captured arguments, so they must be the same ones the
        // first call received.
        FeatureComposables.FeatureButton(this.label, this.index, this.onClick, this.state, scope, changed);
        return e0_2.a;
    }
}
