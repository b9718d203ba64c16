/*
 * Supplies a lazily evaluated Boolean that is true only when the enabled flag is set and the
 * wrapped c2_2 check's d() returns true.
 */
package animation;

import gesture.drag.c2_2;

public final class AnyEnabledCheck implements nu.a_2 {
    public final c2_2 $check;
    public final boolean $isEnabled;

    public AnyEnabledCheck(boolean z, c2_2 check) {
        this.$isEnabled = z;
        this.$check = check;
    }

    @Override
    public final Object a() {
        boolean z;
        if (this.$isEnabled) {
            // d() is called only when $isEnabled is true, so a disabled instance never touches the
            // check.
            if (this.$check.d()) {
                z = true;
                return Boolean.valueOf(z);
            }
        }
        z = false;
        return Boolean.valueOf(z);
    }
}
