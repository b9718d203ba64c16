package features;

/**
 * Stand-in for a Meta (Facebook) SDK manager that the premium callbacks start once its feature is
 * enabled, which can't be had here: its rules would come from the SDK's app settings, which this
 * machine has none of, so starting it loads nothing.
 */
public final class FeatureInitializer {
    public static final FeatureInitializer INSTANCE = new FeatureInitializer();
    public static boolean enabled;

    private FeatureInitializer() {}

    public void initialize() {}
}
