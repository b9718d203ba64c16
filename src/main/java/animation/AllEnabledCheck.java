/*
 * Supplies a lazily evaluated Boolean that is true only when both constructor flags are true and
 * the wrapped c2_2 check's c() also returns true.
 */
package animation;

import gesture.drag.c2_2;

public final class AllEnabledCheck implements nu.a_2 {
    public final c2_2 $cachedCheck;
    public final boolean $isEnabled;
    public final boolean $reduceMotion;

    public AllEnabledCheck(boolean z, boolean z2, c2_2 check) {
        this.$isEnabled = z;
        this.$reduceMotion = z2;
        this.$cachedCheck = check;
    }

    @Override
    public final Object a() {
        // The && chain short-circuits, so $cachedCheck.c() is called only when both flags are
        // already true.
        boolean z = this.$isEnabled && this.$reduceMotion && this.$cachedCheck.c();
        return Boolean.valueOf(z);
    }
}
