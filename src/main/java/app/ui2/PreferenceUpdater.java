/*
 * Runs one of three actions chosen by kind. Kind 0 looks up the session provider for a
 * TextFieldDecoratorNode and stores both the provider and its a() result on that node. Kind 1
 * tracks a click event, saves a boolean preference, and opens a keyboard app component's settings
 * from the keyboard service. Any other kind refreshes an onboarding step.
 */
package app.ui2;

import analytics.EventTracker;
import analytics.TrackerCallbacks;

import android.content.SharedPreferences;

import apps.KeyboardApp;

import com.ixtebex.settings.AppSettings;

import app.ui2.c2_2;
import app.ui2.e2_2;

import keyboard.KeyboardService;

import onboarding.OnboardingStep;

import app.setup.ServiceHolder;

public final class PreferenceUpdater implements nu.a_2 {
    public final Object target;
    public final int kind;

    public PreferenceUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TextFieldDecoratorNode node = (TextFieldDecoratorNode) target;
                c2_2 provider = (c2_2) f2.i_2.a(node, e2_2.a);
                node.currentSession = provider;
                // When no provider is found, pendingSession becomes null, and attachDelegate then
                // has no active source to attach.
                node.pendingSession = provider != null ? provider.a() : null;
                return zt.e0_2.a;
            case 1:
                KeyboardService service = (KeyboardService) target;
                EventTracker analytics = service.eventTracker;
                analytics.getClass();
                analytics.track(EventTracker.Event.DISABLE_GBOARD_CLICKED, new TrackerCallbacks(0));
                SharedPreferences prefs = AppSettings.instance.preferences;
                SharedPreferences.Editor editor = prefs.edit();
                String key = "disable_gboard_turn_off_clicked_from_kb";
                editor.putBoolean(key, true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the flag reads as true before settings open.
                editor.apply();
                ServiceHolder.openComponentSettings(service, KeyboardApp.GBOARD.getComponentName(), true);
                return zt.e0_2.a;
            default:
                ((OnboardingStep) target).refresh();
                return zt.e0_2.a;
        }
    }
}
