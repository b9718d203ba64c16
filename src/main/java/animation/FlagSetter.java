/*
 * Layer callback that calls c0(1) on the m1.i0_2 layer when either supplied condition holds, and
 * c0(0) when neither does.
 */
package animation;

import m1.i0_2;

import zt.e0_2;

public final class FlagSetter implements nu.l_2 {
    public final nu.a_2 $allEnabled;
    public final nu.a_2 $anyEnabled;

    public FlagSetter(nu.a_2 nuAction, nu.a_2 nuAction2) {
        this.$allEnabled = nuAction;
        this.$anyEnabled = nuAction2;
    }

    @Override
    public final Object b(Object o) {
        int z;
        i0_2 layer = (i0_2) o;
        // $anyEnabled is evaluated only when $allEnabled is false, so a true $allEnabled is enough
        // to pass 1.
        if (!((Boolean) this.$allEnabled.a()).booleanValue()) {
            if (!((Boolean) this.$anyEnabled.a()).booleanValue()) {
                z = 0;
                layer.c0(z);
                return e0_2.a;
            }
        }
        z = 1;
        layer.c0(z);
        return e0_2.a;
    }
}
