/*
 * Cache-building callback that works out the geometry and colors of two edge gradients from the
 * current size and density. It returns a GlideDrawer holding them, so this work reruns only when
 * the cache is rebuilt, not on every draw.
 */
package animation;

import au.r_2;

import m1.a0_2;
import m1.n0_2;
import m1.u_2;

public final class GradientBrushDraw implements nu.l_2 {
    public final nu.a_2 $anyEnabled;
    public final nu.a_2 $allEnabled;
    public final long $duration;
    public final boolean $reversed;
    public final float $scale;

    public GradientBrushDraw(float f, boolean z, long j, nu.a_2 nuAction, nu.a_2 nuAction2) {
        this.$scale = f;
        this.$reversed = z;
        this.$duration = j;
        this.$anyEnabled = nuAction;
        this.$allEnabled = nuAction2;
    }

    @Override
    public final Object b(Object o) {
        j1.e_2 cacheScope = (j1.e_2) o;
        // Strip width is the density times $scale. For example, density 2 and scale 24 give a
        // strip 48 pixels wide.
        float width = cacheScope.getDensity() * this.$scale;
        // The low 32 bits of the packed size hold the height as float bits. The high 32 bits hold
        // the width, and that width is read again below.
        float height = Float.intBitsToFloat((int) (cacheScope.x.r() & 0xffffffffL));
        // Packed (width, height) size and (x, 0) offset of the edge gradients
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        long offset = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (cacheScope.x.r() >> 32)) - width) << 32
                | 0xffffffffL & Float.floatToRawIntBits(0.0F);
        // When reversed, start is a0_2.f, end is a0_2.b_4 and blend mode is 6. Otherwise the
        // $duration value is used as the start color, a0_2.f as the end, and blend mode 3.
        boolean reversed = this.$reversed;
        long startColor;
        if (reversed) {
            startColor = a0_2.f;
        } else {
            startColor = this.$duration;
        }
        long endColor;
        if (reversed) {
            endColor = a0_2.b_4;
        } else {
            endColor = a0_2.f;
        }
        int blendMode = reversed ? 6 : 3;
        n0_2 brush = u_2.a_2.a(r_2.i(new a0_2[]{new a0_2(startColor), new a0_2(endColor)}), 0.0F, width, 10);
        // The reverse brush swaps the colors and spans from offset x to the full width. For
        // example, a 400-wide box with a 48-wide strip gives offset x 352, a gradient from 352 to
        // 400, and a strip size of (48, height).
        n0_2 reverseBrush = u_2.a_2.a(r_2.i(new a0_2[]{new a0_2(endColor), new a0_2(startColor)}), Float.intBitsToFloat((int) (offset >> 32)),
                Float.intBitsToFloat((int) (cacheScope.x.r() >> 32)), 8);
        // The direction is read here and fixed into the GlideDrawer, so it only updates when the
        // cache is rebuilt.
        boolean isRtl = cacheScope.x.getLayoutDirection() == a3.r_2.Rtl;
        return cacheScope.b(new GlideDrawer(isRtl, this.$anyEnabled, this.$allEnabled, brush, size, blendMode, reverseBrush, offset));
    }
}
