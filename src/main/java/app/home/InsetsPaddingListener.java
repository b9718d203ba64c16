package app.home;

import com.ixtebex.home.HomeActivity;

import handlers.ResultHandler;

import insets.InsetsListener;

import outcome.Result;
import outcome.Success;

import app.theme.ImageTintHelper;

/**
 * Passes results on to a {@link ResultHandler} target and applies window insets
 * as padding to the views of a {@link HomeActivity} target.
 */
public final class InsetsPaddingListener implements InsetsListener, Result.Listener {
    /**
     * Must be a ResultHandler for onResult and a HomeActivity for onInsets; a target of any other
     * type makes that callback throw ClassCastException.
     */
    public final Object target;

    public InsetsPaddingListener(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(Success success) {
        ((ResultHandler) this.target).handle(success);
    }

    @Override
    public void applyInsets(int left, int top, int right, int bottom) {
        HomeActivity activity = (HomeActivity) this.target;
        // Bottom padding stays zero here because the bottom inset goes to the navigation bar
        // below, so it is not applied twice.
        activity.binding.contentRoot.setPadding(left, top, right, 0);
        activity.binding.bottomNav.setPadding(0, 0, 0, bottom);
        ImageTintHelper.applyBottomInset(activity.binding.bottomInsetView, bottom);
    }
}
