package config;

/**
 * What the device can afford, evaluated again at each service start and input view.
 */
public final class DeviceProfile {
    /** Under 256 MB of heap or fewer than four cores. */
    public static boolean lowEnd;

    private DeviceProfile() {}

    public static void evaluate() {
        Runtime runtime = Runtime.getRuntime();
        lowEnd = runtime.maxMemory() < 256L * 1024 * 1024 || runtime.availableProcessors() < 4;
    }
}
