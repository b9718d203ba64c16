package autofill;

import android.content.Context;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.autofill.AutoFillSuggestionsView;
import com.google.android.gms.internal.measurement.tn_2;

import f1.h_2;
import s0.p_2;
import s0.q2_2;
import zu.b;

public final class AutoFillSuggestionsKt {
    public static final void AutoFillSuggestionsScreen(AutoFillState autoFillState, nu.l_2<? super Context, AutoFillSuggestionsView> factory, s0.l_2 composeScope, int i) {
        int dirty;
        autoFillState.getClass();
        factory.getClass();
        p_2 composer = composeScope.s(-844576798);
        // When the caller leaves bits 0x6 clear, the status of autoFillState is worked out here: 4
        // if composer.l reports it changed, 2 if not.
        if ((i & 6) == 0) {
            dirty = (composer.l(autoFillState) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Bits 0x30 do the same for factory, with 32 for changed and 16 for unchanged.
        if ((i & 48) == 0) {
            dirty |= composer.l(factory) ? 32 : 16;
        }
        // 18 is 16|2, meaning both arguments unchanged. Only then does the second argument become
        // false and the body may be skipped in favour of composer.w().
        if (composer.B(dirty & 1, (dirty & 19) != 18)) {
            // Only factory's bits (112) are passed on. The host checks items again itself.
            AutoFillSuggestionsHost(autoFillState.getItems(), factory, composer, dirty & 112);
        } else {
            composer.w();
        }
        q2_2 scope = composer.V();
        if (scope != null) {
            // The restart lambda keeps the original i so that a rerun sees the same caller flags.
            scope.d = new AutoFillRecompose(autoFillState, factory, i);
        }
    }

    public static final void AutoFillSuggestionsHost(b<AutoFillItem> items, nu.l_2<? super Context, AutoFillSuggestionsView> factory, s0.l_2 composeScope, int i) {
        int dirty;
        p_2 composer = composeScope.s(-161780608);
        if ((i & 6) == 0) {
            dirty = (composer.l(items) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.l(factory) ? 32 : 16;
        }
        if (composer.B(dirty & 1, (dirty & 19) != 18)) {
            h_2 modifier = androidx.compose.foundation.layout.e_2.e(androidx.compose.foundation.layout.f_2.c, 0.0f, tn_2.d(R.dimen.auto_fill_suggestions_view_vertical_margin, composer), 1);
            // This is true only when the factory bits equal 32, that is, when the factory was
            // reported changed.
            boolean factoryChanged = (dirty & 112) == 32;
            Object viewFactory = composer.g();
            Object empty = s0.l_2.a_2.a;
            // The view factory is rebuilt only on a factory change or when the slot still holds
            // the empty marker on first composition. Otherwise the cached one is reused.
            if (factoryChanged || viewFactory == empty) {
                viewFactory = new AndroidViewFactory(0, factory);
                composer.D(viewFactory);
            }
            nu.l_2 viewFactoryCallback = (nu.l_2) viewFactory;
            // Items are checked straight away with composer.l rather than through the dirty bits.
            // The bits passed down only carry the factory.
            boolean itemsChanged = composer.l(items);
            Object update = composer.g();
            if (itemsChanged || update == empty) {
                update = new AndroidViewUpdate(items);
                composer.D(update);
            }
            androidx.compose.ui.viewinterop.a_2.b(viewFactoryCallback, modifier, (nu.l_2) update, composer, 0, 0);
        } else {
            composer.w();
        }
        q2_2 scope = composer.V();
        if (scope != null) {
            scope.d = new AutoFillRecomposeWithItems(items, factory, i);
        }
    }
}
