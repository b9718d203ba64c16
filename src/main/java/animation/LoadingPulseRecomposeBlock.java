/*
 * Replay callback stored after a LoadingPulse call. When invoked, it calls LoadingPulse again with
 * the saved color, modifier, shape, alpha and duration on the supplied composer.
 */
package animation;

import m1.x0_2;

import nu.p_2;

import zt.e0_2;

public final class LoadingPulseRecomposeBlock implements p_2 {
    public final long $brushColor;
    public final int $durationMillis;
    public final float $minAlpha;
    public final f1.h_2 $modifier;
    public final x0_2 $shape;

    public LoadingPulseRecomposeBlock(long j, f1.h_2 modifier, x0_2 shape, float f, int i, int changed) {
        this.$brushColor = j;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$minAlpha = f;
        this.$durationMillis = i;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        // The change flags passed are always e1.c_2.g(49), whatever the saved state.
        LoadingPulse.LoadingPulse(this.$brushColor, this.$modifier, this.$shape, this.$minAlpha, this.$durationMillis, (s0.l_2) obj, e1.c_2.g(49));
        return e0_2.a;
    }
}
