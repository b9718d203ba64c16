package autofill;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtebex.autofill.AutoFillSuggestionsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that composes the autofill strip again with the same arguments. */
public final class AutoFillRecompose implements Function2<Composer, Integer, Unit> {
    public final AutoFillState autoFillState;
    public final Function1<? super Context, AutoFillSuggestionsView> factory;
    public final int changed;

    public AutoFillRecompose(AutoFillState autoFillState, Function1<? super Context, AutoFillSuggestionsView> factory, int changed) {
        this.autoFillState = autoFillState;
        this.factory = factory;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        AutoFillSuggestionsKt.AutoFillSuggestionsScreen(autoFillState, factory, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
