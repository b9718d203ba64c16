package utils;

import android.os.Build;

/** The version of the system build the device runs (a custom ROM shows its own here). */
public final class RomVersion {
    private RomVersion() {}

    public static String getVersion() {
        return Build.DISPLAY;
    }
}
