/*
 * Serves three unrelated callback interfaces with one stored target, which each callback casts to
 * its own type. The target must match the callback actually invoked, or the cast throws a
 * ClassCastException.
 */
package app.events;

import app.analytics.AnalyticsEvents;
import app.util.CloseListener;

import com.clusterdev.malayalamkeyboard.R;

import dq.x_2;

import dynamicevent.AnalyticsEvent;

import i5.y_2;

import i7.e_2;

import l5.l_2;
import l5.s_2;

import r5.b1_2;

public final class SettingsActionHandler implements CloseListener, l_2, s_2.a_2 {
    public final Object target;

    public SettingsActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onClose() {
        // Logs the emoji suggestion settings click first, then asks the service to open settings
        // at the emoji, numbers and symbols destination, passing the "emoji_suggestions_enabled"
        // key.
        IxteBexService service = (IxteBexService) this.target;
        AnalyticsEvents.logEvent(AnalyticsEvent.EMOJI_SUGGESTION_SETTINGS_CLICKED);
        service.openSettings(R.id.action_settingsFragment_to_emojisNumbersSymbolsFragment, "emoji_suggestions_enabled");
    }

    @Override
    public void b(Object listener) {
        b1_2 player = (b1_2) this.target;
        ((y_2.c_2) listener).i0(player.m());
    }

    @Override
    public void accept(Object item) {
        ((x_2.a_2) this.target).c((e_2) item);
    }
}
