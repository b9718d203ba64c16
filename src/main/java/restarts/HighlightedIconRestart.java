package restarts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.topview.TopViewComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the highlighted icon with the modifier and flags of the last pass. */
public final class HighlightedIconRestart implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public HighlightedIconRestart(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int $changedIndex0 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        TopViewComposables.showHighlightedIcon(modifier, (Composer) composer, $changedIndex0);
        return Unit.INSTANCE;
    }
}
