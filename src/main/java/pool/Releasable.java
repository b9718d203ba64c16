/*
 * Release tracking for pooled objects. A tracker holds a released flag that FactoryPools sets and
 * clears, and checkReleased() logs a message when the flag is set.
 */
package pool;

import util.LogUtils;

public abstract class Releasable {

    public static final class ReleaseTracker extends Releasable {
        /**
         * Volatile makes a write by one thread visible to checks on other threads.
         */
        public volatile boolean released;

        public final void checkReleased() {
            if (this.released) {
                LogUtils.d("Already released");
            }
        }
    }
}
