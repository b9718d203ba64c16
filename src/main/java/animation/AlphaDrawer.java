/*
 * Draw callback that fills the draw scope with one fixed color. The opacity is read from an
 * animated state each time it draws.
 */
package animation;

import b0.q0_2;

import s0.a4_2;

import zt.e0_2;

public final class AlphaDrawer implements nu.l_2 {
    public final a4_2 $alpha;
    public final long $brushColor;

    public AlphaDrawer(long j, q0_2.a_2 aVar) {
        this.$brushColor = j;
        this.$alpha = aVar;
    }

    @Override
    public final Object b(Object o) {
        o1.d_2 drawScope = (o1.d_2) o;
        // Reading the state inside the callback, not in the constructor, means each redraw uses
        // the current animated alpha rather than a value frozen at creation.
        float alpha = ((Number) this.$alpha.getValue()).floatValue();
        com.bumptech.glide.b.h(drawScope, this.$brushColor, 0L, alpha, 118);
        return e0_2.a;
    }

}
