/*
 * Turns a view click into one of three actions, picked by the kind given at construction and
 * applied to a target that each branch casts to the type it needs, so a target of another type
 * fails with ClassCastException on click.
 */
package app.home;

import android.view.View;

import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.ui.SettingsHomeFragment;

import app.analytics.AnalyticsEvents;
import app.keyboard.events.RawAnalytics;
import dynamicevent.AnalyticsEvent;

import androidx.fragment.app.Fragment;

import popup.KeyboardPopupManager;

import utils.AccessibilityUtils;

/**
 * Click listener whose action is chosen by {@code kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Kind 0 toggles the soft keyboard for a HomeActivity, kind 1 opens the FAQ page from
     * SettingsHomeFragment, and any other kind dismisses the popup of a KeyboardPopupManager.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View p) {
        switch (this.kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.target;
                int companionState = HomeActivity.companionState;
                // The clicked view decides the branch: when AccessibilityUtils reports the
                // keyboard as shown, apply is called with the activity; otherwise the keyboard is
                // requested for the binding's testInput field.
                if (AccessibilityUtils.isKeyboardShown(p)) {
                    AccessibilityUtils.apply(activity);
                }
                else {
                    AccessibilityUtils.showKeyboard(activity, activity.binding.testInput);
                }

                break;
            }

            case 1: {
                Fragment fragment = (SettingsHomeFragment) this.target;
                int action = SettingsHomeFragment.ACTION_NONE;
                // requireActivity must return a HomeActivity here or the cast fails; both
                // analytics events are logged before the web page is launched from that activity.
                HomeActivity activity = (HomeActivity) fragment.requireActivity();
                AnalyticsEvents.logItemEvent(AnalyticsEvent.FAQ_HOME_OPENED, null, null);
                RawAnalytics.logEvent(AnalyticsEvent.FAQ_PAGE);
                WebViewActivity.launch(activity, "about");
                break;
            }

            default:
                ((KeyboardPopupManager) this.target).reset();
        }
    }
}
