/*
 * Restart lambda for SyreLorViews.iconButton that re-invokes it with the stored icon, size,
 * padding and click handler.
 */
package app.syrelor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IconButtonContent implements Function2 {

    public final int iconRes;
    public final Function0 onClick;
    public final float padding;
    public final float size;

    public IconButtonContent(int iconRes, float size, float padding, Function0 onClick, int changed) {
        this.iconRes = iconRes;
        this.size = size;
        this.padding = padding;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // 433 is the value 432 that ClipItemContent passes for its buttons, plus bit 0; apart from
        // a null check, the composer's own flags are ignored.
        int g = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433);
        SyreLorViews.iconButton(this.iconRes, this.size, this.padding, this.onClick, composer, g);
        return Unit.INSTANCE;
    }
}
