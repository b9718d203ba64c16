/*
 * Restart lambda for SyreLorViews.clipText that holds item, isSelected and modifier so the
 * composer can re-run clipText alone; isSelected is passed where clipText expects isTextHidden.
 */
package app.syrelor;

import androidx.compose.ui.Modifier;
import ya.ClipItem;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ClipTextContent implements Function2 {

    public final ClipItem item;
    public final boolean isSelected;
    public final Modifier modifier;

    public ClipTextContent(ClipItem clipExtraction, boolean isSelected, Modifier modifier, int changed) {
        this.item = clipExtraction;
        this.isSelected = isSelected;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The composer's flags argument is only null-checked; clipText gets flags built from the
        // constant 1.
        int g = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SyreLorViews.clipText(this.item, this.isSelected, this.modifier, composer, g);
        return Unit.INSTANCE;
    }
}
