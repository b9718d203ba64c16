package messaging;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import events.Analytics;

/** Reports, when the keyboard starts, whether the user lets the app show notifications. */
public final class MessagingReporter {
    public MessagingReporter(Context context) {
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        Analytics.setUserProperty("notifications_enabled", String.valueOf(enabled));
    }
}
