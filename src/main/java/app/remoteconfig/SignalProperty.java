package app.remoteconfig;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.module.AppModule;
import kotlin.jvm.functions.Function0;

/** The device signals that remote-config conditions test, by their JSON key. */
public enum SignalProperty implements SignalDefinition {
    APP_VERSION("app_version", SignalType.LONG),
    SDK_INT("sdk_int", SignalType.LONG),
    BRAND("brand", SignalType.STRING),
    MODEL("model", SignalType.STRING),
    LANGUAGE("language", SignalType.STRING),
    INSTALL_ID("install_id", SignalType.STRING);

    public static final Companion Companion = new Companion();
    public static final Map<String, SignalProperty> keyToProperty = new LinkedHashMap<>();

    static {
        for (SignalProperty property : values()) {
            keyToProperty.put(property.key, property);
        }
    }

    public final String key;
    public final SignalType type;

    SignalProperty(String key, SignalType type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final SignalType getType() {
        return this.type;
    }

    @Override
    public final Function0<Object> getValue() {
        return this::read;
    }

    /** The signal's current value on this device, or null when it can't be read. */
    private Object read() {
        Context context = AppModule.getAppContext();
        switch (this) {
            case APP_VERSION:
                try {
                    return (long) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    return null;
                }
            case SDK_INT:
                return (long) Build.VERSION.SDK_INT;
            case BRAND:
                return Build.BRAND;
            case MODEL:
                return Build.MODEL;
            case LANGUAGE:
                return Locale.getDefault().getLanguage();
            default:
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    public static final class Companion {
    }
}
