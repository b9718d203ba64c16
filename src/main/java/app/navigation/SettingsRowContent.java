/*
 * Restart lambda for OptionRow: Compose calls it to recompose the row, and it calls OptionRow
 * again with the icon, text, action, modifier and selected flag it captured.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsRowContent implements Function2 {
    public final Function0 $action;
    public final Modifier $modifier;
    public final boolean $selected;
    public final String $text;
    public final int $icon;

    public SettingsRowContent(int icon, String str, Function0 action, Modifier modifier, boolean selected, int changed) {
        this.$icon = icon;
        this.$text = str;
        this.$action = action;
        this.$modifier = modifier;
        this.$selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming integer is discarded; the changed mask comes from updateChangedFlags(391),
        // a fixed value rather than the caller's.
        OptionRowKt.OptionRow(this.$icon, this.$text, this.$action, this.$modifier, this.$selected, composer, RecomposeScopeImplKt.updateChangedFlags(391));
        return Unit.INSTANCE;
    }
}
