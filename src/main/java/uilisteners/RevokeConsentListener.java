/*
 * Handles menu items for a WebViewActivity. For the revoke item, it records "new_consent" as "no"
 * both as a user property and in the settings prefs, logs the revocation, and queues a RevokeTask
 * on the main executor when ConsentFlag is not granted, then resets consent. It returns TRUE for
 * every item, including ones it ignores.
 */
package uilisteners;

import android.view.MenuItem;

import app.analytics.AnalyticsEvents;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.settings.AppSettings;

import datasharing.ConsentFlag;
import datasharing.ConsentReset;
import datasharing.RevokeTask;

import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import platform.MainExecutor;

import preferences.PreferenceWriter;

import tracking.StandardEvent;

public final class RevokeConsentListener implements Function1<Object, Object> {
    public final @NotNull WebViewActivity activity;

    @Override
    public final Object invoke(Object p1) {
        MenuItem item = (MenuItem) p1;
        if ((item.getItemId() == R.id.revoke_data_sharing)) {
            AnalyticsEvents.setUserProperty("new_consent", "no");
            PreferenceWriter.putString(AppSettings.instance.settingsPrefs, "new_consent", "no");
            AnalyticsEvents.logEvent(StandardEvent.CONSENT_DATA_SHARING_REVOKED);
            // RevokeTask receives the activity both directly and through this weak reference.
            WeakReference weakActivity = new WeakReference<>(this.activity);
            if (!ConsentFlag.granted.get()) {
                MainExecutor.INSTANCE.execute(new RevokeTask(this.activity, 0, weakActivity));
            }
            // Runs whether or not the task was queued, and after it was queued.
            ConsentReset.reset();
        }
        return Boolean.TRUE;
    }

    public RevokeConsentListener(WebViewActivity activity) {
        super();
        this.activity = activity;
    }
}
