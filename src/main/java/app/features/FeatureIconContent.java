package app.features;

import app.topview.TopViewItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FeatureIconContent implements Function2 {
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
    public final Object invoke(Object p0, Object p1) {
        Composer scope = (Composer) p0;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Runs FeatureIcon again with the stored label and state. p1 is ignored and the flags come
        // from RecomposeScopeImplKt.updateChangedFlags(1).
        FeatureComposables.FeatureIcon(this.label, this.state, scope, changed);
        return Unit.INSTANCE;
    }
}
