/*
 * Composes the home bottom navigation bar. It collects the navigation object's selectedItemIndex
 * as Compose state and remembers a function reference to its selectScreen method as the click
 * callback. It then hands both to BottomNavBar.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import com.ixtebex.home.components.HomeBottomNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class HomeBottomNavContent implements Function2 {
    public final HomeBottomNavigation this$0;

    public HomeBottomNavContent(HomeBottomNavigation homeBottomNavigation) {
        this.this$0 = homeBottomNavigation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        int stability = HomeBottomNavigation.STABILITY;
        // Runs the body unless the changed bits equal 2, meaning no input changed, and the
        // composer allows skipping; otherwise it skips to the group end.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            HomeBottomNavigation homeBottomNavigation = this.this$0;
            Integer selectedIndex = SnapshotStateKt.collectAsState(homeBottomNavigation.selectedItemIndex, null, composer, 0, 1).getValue();
            boolean navigationChanged = composer.changed(homeBottomNavigation);
            Object $this$cache$iv = composer.rememberedValue();
            // The reference is rebuilt only when the navigation object differs from the last
            // composition or the slot is still empty, so a stable object keeps the same callback
            // instance and BottomNavBar sees no change.
            if (navigationChanged || $this$cache$iv == Composer.Companion.getEmpty()) {
                HomeBottomNavigation.SelectScreenReference selectScreen = new HomeBottomNavigation.SelectScreenReference(1, homeBottomNavigation, HomeBottomNavigation.class, "selectScreen",
                        "selectScreen(I)V", 0);
                composer.updateRememberedValue(selectScreen);
                $this$cache$iv = selectScreen;
            }
            BottomNavBarKt.BottomNavBar(selectedIndex, (Function1) (FunctionReference) $this$cache$iv, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
