package util;

import android.os.Build;

/** The maker of the device the app runs on, as far as the app tells makers apart. */
public enum DeviceBrand {
    XIAOMI,
    OTHER;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        /** From the device's manufacturer; Redmi and POCO phones report Xiaomi too. */
        public DeviceBrand getCurrent() {
            return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) ? XIAOMI : OTHER;
        }
    }
}
