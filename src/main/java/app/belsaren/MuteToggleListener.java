/*
 * On click, reads the tutorial mute setting, logs a toggle event, and stores the inverted value
 * twice: through o2_2.d under mute_easy_config_tutorial, and as the remote config value
 * easy_config_audio_muted. It then asks the sheet to refresh the player's mute state.
 */
package app.belsaren;

import app.analytics.AnalyticsEvents;

import android.view.View;

import com.ixtebex.settings.AppSettings;
import com.google.android.gms.internal.measurement.o2_2;

import dynamicevent.AnalyticsEvent;

import app.serialization.PlayerController;

import reflect.ClassRefs;
import reflect.KClass;

import remoteconfig.RemoteConfig;

/** Toggles the tutorial mute setting and refreshes the player's mute state. */
public final class MuteToggleListener implements View.OnClickListener {
    public final BelsaRenBottomSheet sheet;
    public final PlayerController controller;

    public MuteToggleListener(BelsaRenBottomSheet belsaRenBottomSheet, PlayerController playerController) {
        this.sheet = belsaRenBottomSheet;
        this.controller = playerController;
    }

    @Override
    public final void onClick(View view) {
        AppSettings appSettings = AppSettings.INSTANCE;
        // This is a boxed Boolean that the negations below unbox, so a null here throws
        // NullPointerException.
        Boolean muted = appSettings.isEvneFenTutorialMuted();
        AnalyticsEvents.logEvent(AnalyticsEvent.EASY_CONFIG_MUTE_TOGGLED);
        boolean newMuted = !muted;
        o2_2.d(appSettings.prefs, "mute_easy_config_tutorial", newMuted);
        KClass booleanClass = ClassRefs.getKClass(Boolean.TYPE);
        // Same inverse as newMuted, passed as text: muted false gives "true".
        String valueOf = String.valueOf(!muted.booleanValue());
        RemoteConfig.setValue("easy_config_audio_muted", booleanClass, valueOf);
        // Called last, after both stores hold the new value.
        sheet.updateMuteState(controller);
    }
}
