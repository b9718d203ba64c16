package config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.module.AppModule;
import app.remoteconfig.RemoteConfigRepository;
import kotlin.Unit;

/**
 * Reads remote-config values: the last resolved config from RemoteConfigRepository, else the
 * in-app default, else empty/false/0.
 */
public final class RemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    /** In-app defaults, filled by the Application at start. */
    public static final Map<String, Object> defaults = new HashMap<>();

    public static Object getValue(String key) {
        Map config = (Map) ((RemoteConfigRepository) AppModule.getRemoteConfig()).config;
        Object value = config.get(key);
        return value != null ? value : defaults.get(key);
    }

    public static String getString(String key) {
        Object value = getValue(key);
        return value == null ? "" : value.toString();
    }

    public static boolean getBoolean(String key) {
        Object value = getValue(key);
        return value instanceof Boolean ? (Boolean) value : "true".equals(value);
    }

    public static boolean enabled(String key) {
        return getBoolean(key);
    }

    public static long getLong(String key) {
        Object value = getValue(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Starts a refresh from the config server; a refresh already running is left to finish. */
    public static void fetch(Context context) {
        ((RemoteConfigRepository) AppModule.getRemoteConfig()).fetchConfig(status -> Unit.INSTANCE);
    }
}
