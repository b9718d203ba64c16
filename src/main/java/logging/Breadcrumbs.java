package logging;

import monitoring.Monitoring;

/** Steps recorded with the crash reporter, so a later crash report shows what led to it. */
public final class Breadcrumbs {
    private Breadcrumbs() {}

    public static void log(String step) {
        Monitoring.getCrashReporter().log(step);
    }
}
