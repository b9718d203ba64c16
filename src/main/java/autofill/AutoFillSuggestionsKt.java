/*
 * Hosts auto-fill suggestions inside Compose by embedding an Android view.
 * AutoFillSuggestionsScreen reads the items from an AutoFillState and delegates to
 * AutoFillSuggestionsHost, which creates the view through the caller's factory and pushes each new
 * item list into it. Both functions follow the same restartable pattern: they compute change bits
 * for their two parameters, skip the body when nothing changed and the composer allows skipping,
 * and register a restart lambda that calls the function again with the same arguments.
 */
package autofill;

import android.content.Context;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.autofill.AutoFillSuggestionsView;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

public final class AutoFillSuggestionsKt {
    public static final void AutoFillSuggestionsScreen(AutoFillState autoFillState, Function1<? super Context, AutoFillSuggestionsView> factory, Composer composeScope, int i) {
        int dirty;
        autoFillState.getClass();
        factory.getClass();
        Composer composer = composeScope.startRestartGroup(-844576798);
        // Bits 2 and 4 of the flags describe the first parameter; when the caller left both clear,
        // the composer is asked and 4 (changed) or 2 (same) is recorded.
        if ((i & 6) == 0) {
            dirty = (composer.changed(autoFillState) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(factory) ? 32 : 16;
        }
        // 19 masks bit 0 plus the 'same' bits of both parameters; flags 2|16 = 18 mean both are
        // unchanged, so the body is skipped only if the composer is also skipping.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            // Only the factory's bits (mask 112) are forwarded, because items is a new argument
            // that the host checks itself.
            AutoFillSuggestionsHost(autoFillState.getItems(), factory, composer, dirty & 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AutoFillRecompose(autoFillState, factory, i));
        }
    }

    public static final void AutoFillSuggestionsHost(ImmutableList<AutoFillItem> items, Function1<? super Context, AutoFillSuggestionsView> factory, Composer composeScope, int i) {
        int dirty;
        Composer composer = composeScope.startRestartGroup(-161780608);
        if ((i & 6) == 0) {
            dirty = (composer.changed(items) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(factory) ? 32 : 16;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            Modifier modifier = androidx.compose.foundation.layout.e_2.e(androidx.compose.foundation.layout.f_2.c, 0.0f, PrimitiveResources_androidKt.dimensionResource(R.dimen.auto_fill_suggestions_view_vertical_margin, composer, 0), 1);
            boolean factoryChanged = (dirty & 112) == 32;
            Object viewFactory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The empty sentinel marks a first composition, so the wrapper is built once and
            // rebuilt only when the factory changed.
            if (factoryChanged || viewFactory == empty) {
                viewFactory = new AndroidViewFactory(0, factory);
                composer.updateRememberedValue(viewFactory);
            }
            Function1 viewFactoryCallback = (Function1) viewFactory;
            boolean itemsChanged = composer.changed(items);
            Object update = composer.rememberedValue();
            if (itemsChanged || update == empty) {
                update = new AndroidViewUpdate(items);
                composer.updateRememberedValue(update);
            }
            AndroidView_androidKt.AndroidView(viewFactoryCallback, modifier, (Function1) update, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AutoFillRecomposeWithItems(items, factory, i));
        }
    }
}
