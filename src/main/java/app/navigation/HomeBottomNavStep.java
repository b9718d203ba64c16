package app.navigation;

import com.ixtebex.home.components.HomeBottomNavigation;

import core.Unit;

import flags.ChangedFlags;

import functions.Callback2;

import runtime.ComposeScope;

/**
 * This restart block calls content on the same navigation instance again.
 */
public final class HomeBottomNavStep implements Callback2 {
    public final HomeBottomNavigation this$0;

    public HomeBottomNavStep(HomeBottomNavigation homeBottomNavigation, int changed) {
        this.this$0 = homeBottomNavigation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        int stability = HomeBottomNavigation.STABILITY;
        // The changed value passed to the constructor is not kept; fixed flags are used instead.
        this.this$0.content(ChangedFlags.update(1), composer);
        return Unit.INSTANCE;
    }
}
