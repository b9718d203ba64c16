package flags;

import config.RemoteConfig;

/**
 * Features switched on and off by remote config.
 */
public final class FeatureFlags {
    /** Whether the handwriting keyboard reports its own keyboard type; read once, when first used. */
    public static boolean handwritingTypeEnabled = isEnabled("handwriting_keyboard_type_enabled");

    private FeatureFlags() {
    }

    /** A remote-config flag; off unless the config or the in-app defaults turn it on. */
    public static boolean isEnabled(String key) {
        return RemoteConfig.enabled(key);
    }
}
