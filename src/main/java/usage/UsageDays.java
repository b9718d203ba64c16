package usage;

import android.text.format.DateUtils;

import com.ixtebex.settings.AppSettings;

/** Whole days since the app was first opened; -1 before the first open is recorded. */
public final class UsageDays {
    private UsageDays() {}

    public static long daysSinceFirstOpen() {
        long firstOpen = AppSettings.instance.getFirstOpenTimestampMs();
        if (firstOpen == -1L) {
            return -1L;
        }
        return (System.currentTimeMillis() - firstOpen) / DateUtils.DAY_IN_MILLIS;
    }
}
