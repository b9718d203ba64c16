package app.settings;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.module.AppModule;

import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;
import toast.ToastHelper;

import dynamicevent.AnalyticsEvent;

import voicesupport.GoogleAppComponents;

import utils.AccessibilityUtils;

/**
 * Click handler for the enable step. It logs the click, then either opens the settings page or the
 * store listing for packageName.
 */
public final class EnableGoogleClickListener implements View.OnClickListener {
    public final VoiceTypingExplainerActivity activity;
    public final String packageName;

    public EnableGoogleClickListener(VoiceTypingExplainerActivity voiceTypingExplainerActivity, String str) {
        this.packageName = str;
        this.activity = voiceTypingExplainerActivity;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsEvents.logEvent(AnalyticsEvent.VOICE_GOOGLE_ENABLE_CLICKED);
        // The Google Go app is enabled from its settings page, the others from the store listing.
        if (this.packageName.equals(GoogleAppComponents.GOOGLE_GO_APP.getPackageName())) {
            // Failures opening settings are recorded to the crash reporter and reported through
            // a toast, so the click never propagates them. No store-listing fallback follows.
            try {
                AccessibilityUtils.openAppSettings(this.activity, this.packageName);
                return;
            } catch (Exception e) {
                AppModule.getFirebaseCrashlytics().recordException(e);
                ToastHelper.show("Unable to open Google app settings");
                return;
            }
        }
        // Reached for every package other than the Google Go app.
        this.activity.openStoreListing(this.packageName);
    }
}
