/*
 * Logs a settings-click event and opens the app settings page for the stored package name.
 * ExplainerStateUpdater attaches it to the action button in the grant-permission state.
 */
package app.settings;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.module.AppModule;

import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;
import toast.ToastHelper;

import dynamicevent.AnalyticsEvent;

import utils.AccessibilityUtils;

public final class GoogleSettingsClickListener implements View.OnClickListener {
    public final VoiceTypingExplainerActivity activity;
    public final String packageName;

    public GoogleSettingsClickListener(VoiceTypingExplainerActivity voiceTypingExplainerActivity, String str) {
        this.activity = voiceTypingExplainerActivity;
        this.packageName = str;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged before the attempt, so it is recorded even when opening settings
        // fails.
        AnalyticsEvents.logEvent(AnalyticsEvent.VOICE_GOOGLE_SETTINGS_CLICKED);
        // Any exception from opening settings is recorded to the crash reporter and reported
        // through a toast instead of escaping the click.
        try {
            AccessibilityUtils.openAppSettings(this.activity, this.packageName);
        } catch (Exception e) {
            AppModule.getFirebaseCrashlytics().recordException(e);
            ToastHelper.show("Unable to open Google app settings");
        }
    }
}
