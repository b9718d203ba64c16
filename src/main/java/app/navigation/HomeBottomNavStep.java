/*
 * Restart lambda for HomeBottomNavigation: when Compose recomposes the scope, it calls content
 * again on the captured navigation object.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtebex.home.components.HomeBottomNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeBottomNavStep implements Function2 {
    public final HomeBottomNavigation this$0;

    public HomeBottomNavStep(HomeBottomNavigation homeBottomNavigation, int changed) {
        this.this$0 = homeBottomNavigation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int stability = HomeBottomNavigation.STABILITY;
        // Passes updateChangedFlags(1) as the changed mask instead of the incoming integer, which
        // is read and discarded.
        this.this$0.content(RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
