package app.settings;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.module.AppModule;

import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import crash.CrashReporter;

import dynamicevent.AnalyticsEvent;

import uiutil.AccessibilityUtils;

/**
 * Opens the system settings page for packageName whatever that package is, and logs the click
 * first.
 */
public final class GoogleSettingsClickListener implements View.OnClickListener {
    public final VoiceTypingExplainerActivity activity;
    public final String packageName;

    public GoogleSettingsClickListener(VoiceTypingExplainerActivity voiceTypingExplainerActivity, String str) {
        this.activity = voiceTypingExplainerActivity;
        this.packageName = str;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsEvents.logEvent(AnalyticsEvent.VOICE_GOOGLE_SETTINGS_CLICKED);
        // Any exception from opening settings is recorded to the crash reporter and reported
        // through vb0.a instead of escaping the click.
        try {
            AccessibilityUtils.openAppSettings(this.activity, this.packageName);
        } catch (Exception e) {
            ((CrashReporter) AppModule.getFirebaseCrashlytics()).recordException(e);
            vb0.a("Unable to open Google app settings", 1);
        }
    }
}
