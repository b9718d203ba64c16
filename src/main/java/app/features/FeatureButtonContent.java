/*
 * Replays FeatureComposables.FeatureButton during recomposition. FeatureButton passes a new
 * instance to updateScope with its label, icon index, click callback and state, and invoke later
 * calls FeatureButton again with those same values.
 */
package app.features;

import app.topview.TopViewItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FeatureButtonContent implements Function2 {
    public final String label;
    public final int index;
    public final kotlin.jvm.functions.Function0 onClick;
    public final TopViewItemState state;

    public FeatureButtonContent(String str, int i, kotlin.jvm.functions.Function0 a2, TopViewItemState topViewItemState, int i2) {
        this.label = str;
        this.index = i;
        this.onClick = a2;
        this.state = topViewItemState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer scope = (Composer) p0;
        // The flags come from updateChangedFlags(1), not from the caller's original value, and p1
        // is not read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FeatureComposables.FeatureButton(this.label, this.index, this.onClick, this.state, scope, changed);
        return Unit.INSTANCE;
    }
}
