package helpers;

import android.graphics.ColorSpace;

import im.e_2;
import im.y_2;

public final class DisplayColorSpaceListener implements e_2.a_2 {
    public static ColorSpace.Named srgbColorSpace() {
        return ColorSpace.Named.SRGB;
    }

    @Override
    public void d(boolean enabled) {
        if (enabled) {
            tl.b instance = tl.b.a;
            // Runs only when enabled and tl.b.class is not in nm.a_2.a. An Exception from the
            // submission is swallowed; any other Throwable goes to nm.a_2.a with tl.b.class.
            if (!nm.a_2.a.contains(tl.b.class)) {
                try {
                    try {
                        com.facebook.e_2.c().execute(new tl.a_2());
                    } catch (Exception e) {
                        y_2 helperInstance = y_2.a;
                        com.facebook.e_2 sdkInstance = com.facebook.e_2.a;
                    }
                } catch (Throwable t) {
                    nm.a_2.a(tl.b.class, t);
                }
            }
        }
    }
}
