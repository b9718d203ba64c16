package gpu;

import android.app.ActivityManager;
import android.content.Context;

/** Whether the keyboard's window may be drawn hardware accelerated on this device. */
public final class HardwareAcceleration {
    private HardwareAcceleration() {}

    public static boolean isEnabled(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager == null || !manager.isLowRamDevice();
    }
}
