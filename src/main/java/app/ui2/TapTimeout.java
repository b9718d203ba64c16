/*
 * Caches the platform tap timeout, in milliseconds, when the class loads, and sets flags to 0.
 */
package app.ui2;

import android.view.ViewConfiguration;

public final class TapTimeout {
    public static final int flags;
    public static final long tapTimeout;

    static {
        flags = 0;
        tapTimeout = ViewConfiguration.getTapTimeout();
    }

}
