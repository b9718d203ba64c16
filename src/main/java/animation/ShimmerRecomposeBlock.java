/*
 * Replay callback stored after a ShimmerBox call. When invoked, it calls ShimmerBox again with
 * every saved argument, the supplied composer, and the original defaults mask.
 */
package animation;

import gesture.drag.c2_2;

import nu.p_2;

import zt.e0_2;

public final class ShimmerRecomposeBlock implements p_2 {
    public final int $$changed;
    public final int $$default;
    public final c2_2 $check;
    public final a1.d_2 $content;
    public final long $duration;
    public final boolean $enabled;
    public final f1.h_2 $modifier;
    public final float $scale;
    public final boolean $visible;

    public ShimmerRecomposeBlock(c2_2 check, float f, long j, f1.h_2 modifier, boolean z, boolean z2, a1.d_2 d_2, int i, int i2) {
        this.$check = check;
        this.$scale = f;
        this.$duration = j;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$visible = z2;
        this.$content = d_2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        s0.l_2 composeScope = (s0.l_2) obj;
        // Bit 1 is ORed into the saved change flags before e1.c_2.g converts them, so the replayed
        // call always carries that bit.
        int changed = e1.c_2.g(this.$$changed | 1);
        ShimmerBox.ShimmerBox(this.$check, this.$scale, this.$duration, this.$modifier, this.$enabled, this.$visible, this.$content, composeScope, changed, this.$$default);
        return e0_2.a;
    }
}
