package usage;

/** The package-data usage report: the event name its reports go under. */
public final class UsageReporter {
    public static String eventName = "package_data";

    private UsageReporter() {}
}
