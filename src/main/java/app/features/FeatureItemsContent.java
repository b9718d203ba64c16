/*
 * Replays FeatureComposables.FeatureItem during recomposition. FeatureItem registers an instance
 * through updateScope holding its six arguments, and invoke calls FeatureItem again with them on
 * the Composer passed as p0.
 */
package app.features;

import app.topview.TopViewItemState;

import androidx.compose.foundation.Indication;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FeatureItemsContent implements Function2 {
    public final String label;
    public final int index;
    /**
     * Despite its name, contentPadding carries the click Indication (a ripple or null on the
     * FeatureButton path) and goes back into FeatureItem's third slot.
     */
    public final Indication contentPadding;
    public final TopViewItemState state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;

    public FeatureItemsContent(String str, int i, Indication contentPadding, TopViewItemState topViewItemState, kotlin.jvm.functions.Function0 a2, androidx.compose.ui.Modifier modifier, int i2) {
        this.label = str;
        this.index = i;
        this.contentPadding = contentPadding;
        this.state = topViewItemState;
        this.onClick = a2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer scope = (Composer) p0;
        // Calls FeatureItem again with all six captured values; the flags always come from
        // RecomposeScopeImplKt.updateChangedFlags(1), not from p1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FeatureComposables.FeatureItem(this.label, this.index, this.contentPadding, this.state, this.onClick, this.modifier, scope, changed);
        return Unit.INSTANCE;
    }
}
