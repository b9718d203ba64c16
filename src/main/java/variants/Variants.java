package variants;

import app.keyboard.events.RawAnalytics;

import events.Analytics;

/**
 * The experiment group the remote config puts this user in; when it changes, analytics are told
 * through a user property.
 */
public final class Variants {
    private static String group;

    private Variants() {}

    public static synchronized void refresh() {
        String current = RawAnalytics.getAnalyticsGroup();
        if (current.equals(group)) {
            return;
        }
        group = current;
        Analytics.setUserProperty("analytics_group", current);
    }
}
