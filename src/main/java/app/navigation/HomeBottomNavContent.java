package app.navigation;

import com.ixtebex.home.components.HomeBottomNavigation;
import com.ixtebex.home.components.HomeBottomNavigation$SelectScreenReference;

import core.Unit;

import flows.FlowStates;

import functions.BooleanCallback;
import functions.Callback2;

import reflect.FunctionRef;

import runtime.ComposeScope;

/**
 * This renders the bottom bar from the current selected index and passes on the screen selector.
 */
public final class HomeBottomNavContent implements Callback2 {
    public final HomeBottomNavigation this$0;

    public HomeBottomNavContent(HomeBottomNavigation homeBottomNavigation) {
        this.this$0 = homeBottomNavigation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        int changed = (Integer) obj2;
        int stability = HomeBottomNavigation.STABILITY;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            HomeBottomNavigation homeBottomNavigation = this.this$0;
            // Collecting the flow as state recomposes this block whenever the selected index
            // changes.
            Integer selectedIndex = (Integer) FlowStates.collect(homeBottomNavigation.selectedItemIndex, composer).getValue();
            boolean navigationChanged = composer.changed(homeBottomNavigation);
            Object $this$cache$iv = composer.rememberedValue();
            // The selectScreen reference is rebuilt only on first composition or when the
            // navigation instance changes, so the bar sees a stable callback in between.
            if (navigationChanged || $this$cache$iv == ComposeScope.Companion.EMPTY) {
                HomeBottomNavigation$SelectScreenReference selectScreen = new HomeBottomNavigation$SelectScreenReference(1, homeBottomNavigation, HomeBottomNavigation.class, "selectScreen",
                        "selectScreen(I)V", 0);
                composer.updateRememberedValue(selectScreen);
                $this$cache$iv = selectScreen;
            }
            BottomNavBarKt.BottomNavBar(selectedIndex, (BooleanCallback) (FunctionRef) $this$cache$iv, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
