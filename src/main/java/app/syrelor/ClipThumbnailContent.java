/*
 * Restart lambda for SyreLorViews.clipThumbnail: it keeps the item and re-invokes clipThumbnail
 * with it when the composer recomposes that scope.
 */
package app.syrelor;

import ya.ClipItem;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ClipThumbnailContent implements Function2 {

    public final ClipItem item;

    public ClipThumbnailContent(ClipItem clipExtraction, int changed) {
        this.item = clipExtraction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 1, never from changedArg.
        int g = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SyreLorViews.clipThumbnail(this.item, composer, g);
        return Unit.INSTANCE;
    }
}
