package autofill;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtebex.autofill.AutoFillSuggestionsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/** Restart block that composes the autofill strip's host again with the same arguments. */
public final class AutoFillRecomposeWithItems implements Function2<Composer, Integer, Unit> {
    public final ImmutableList<AutoFillItem> items;
    public final Function1<? super Context, AutoFillSuggestionsView> factory;
    public final int changed;

    public AutoFillRecomposeWithItems(ImmutableList<AutoFillItem> items, Function1<? super Context, AutoFillSuggestionsView> factory, int changed) {
        this.items = items;
        this.factory = factory;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        AutoFillSuggestionsKt.AutoFillSuggestionsHost(items, factory, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
