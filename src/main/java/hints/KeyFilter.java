package hints;

import android.content.Context;
import android.os.SystemClock;

/**
 * Drops key chatter: the same code again within BOUNCE_MS of the one before is consumed, so it
 * types nothing.
 */
public final class KeyFilter {
    static final long BOUNCE_MS = 30;

    private int lastCode;
    private long lastTimeMs = -1;

    public KeyFilter(Context context) {}

    public boolean shouldConsume(int code) {
        long now = SystemClock.uptimeMillis();
        boolean bounce = lastTimeMs >= 0 && code == lastCode && now - lastTimeMs < BOUNCE_MS;
        lastCode = code;
        lastTimeMs = now;
        return bounce;
    }

    public void reset() {
        lastTimeMs = -1;
    }
}
