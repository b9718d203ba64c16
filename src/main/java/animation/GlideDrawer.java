/*
 * Draw callback that first runs g1() on the scope, then may paint up to two gradient strips with
 * the shared blend mode. Which strip each of the two conditions controls depends on layout
 * direction. The brushes, packed size and offset come from GradientBrushDraw.
 */
package animation;

import m1.n0_2;

import zt.e0_2;

public final class GlideDrawer implements nu.l_2 {
    public final n0_2 $brush;
    public final nu.a_2 $anyEnabled;
    public final nu.a_2 $allEnabled;
    public final long $radius;
    public final n0_2 $reverseBrush;
    public final long $offsetY;
    public final int $blendMode;
    public final boolean $isRtl;

    public GlideDrawer(boolean z, nu.a_2 nuAction, nu.a_2 nuAction2, n0_2 b3DrawerEntity, long j, int i, n0_2 b3DrawerEntity2, long j2) {
        this.$isRtl = z;
        this.$anyEnabled = nuAction;
        this.$allEnabled = nuAction2;
        this.$brush = b3DrawerEntity;
        this.$offsetY = j;
        this.$blendMode = i;
        this.$reverseBrush = b3DrawerEntity2;
        this.$radius = j2;
    }

    @Override
    public final Object b(Object o) {
        Object obj;
        Boolean bool;
        o1.b b3DrawScope = (o1.b) o;
        // g1() runs before the strips, so the strips are drawn after whatever it draws.
        b3DrawScope.g1();
        // Left to right, $allEnabled controls the start strip at offset 0. Right to left,
        // $anyEnabled controls it, so the strips swap conditions with the direction.
        if (this.$isRtl) {
            obj = this.$anyEnabled.a();
        } else {
            obj = this.$allEnabled.a();
        }
        if ((Boolean) obj) {
            com.bumptech.glide.b.g(b3DrawScope, this.$brush, 0L, this.$offsetY, 0.0F, null, this.$blendMode, 58);
        }
        // The second strip is drawn at $radius, which receives the packed (x, 0) offset from
        // GradientBrushDraw, using the reversed-color brush.
        if (this.$isRtl) {
            bool = (Boolean) this.$allEnabled.a();
        } else {
            bool = (Boolean) this.$anyEnabled.a();
        }
        if (bool.booleanValue()) {
            com.bumptech.glide.b.g(b3DrawScope, this.$reverseBrush, this.$radius, this.$offsetY, 0.0F, null, this.$blendMode, 56);
        }
        return e0_2.a;
    }

}
