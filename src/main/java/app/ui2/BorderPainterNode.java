/*
 * Draws a shape outline in borderColor. When borderBrush is the default m1.t0_2.a it makes a
 * single direct call; otherwise it builds an outline from borderBrush and strokes it. The outline
 * is built by a LayoutUpdateAction, which leaves it in cachedOutline. c then moves it into
 * currentOutline and records the size, layout direction and brush it was built for, so a later
 * draw with the same three values reuses it. I0 clears those recorded values so the next draw
 * rebuilds.
 */
package app.ui2;

public final class BorderPainterNode extends f1.h_2.c_2 implements f2.r_2, f2.n1_2, f2.k2_2 {
    public m1.x0_2 borderBrush;
    public long borderColor;
    /**
     * Size, layout direction and brush from the last outline build; these are the keys c compares
     * before reusing currentOutline.
     */
    public long cachedSize;
    public a3.r_2 cachedLayoutDirection;
    /**
     * The outline that is actually drawn. cachedOutline is only a hand-off slot:
     * LayoutUpdateAction writes it and c empties it right after reading.
     */
    public m1.o0_2 currentOutline;
    public m1.x0_2 cachedBrush;
    public m1.o0_2 cachedOutline;

    @Override
    public final void I0() {
        // packed NaN width and height, so no real size matches the cache
        long size = 9205357640488583168L;
        // The recorded direction, outline and brush are also cleared, so the next c call has to
        // rebuild.
        this.cachedSize = size;
        this.cachedLayoutDirection = null;
        this.currentOutline = null;
        this.cachedBrush = null;
        f2.s_2.a(this);
    }

    @Override
    public final void a0(m2.i0_2 info) {
    }

    @Override
    public final void c(f2.i0_2 drawScope) {
        m1.x0_2 currentBorderBrush = this.borderBrush;
        Object defaultBorderBrush = m1.t0_2.a;
        // With the default brush no outline is built or recorded; a color other than m1.a0_2.g is
        // drawn with one helper call.
        if (currentBorderBrush == defaultBorderBrush) {
            long currentBorderColor = this.borderColor;
            if (!m1.a0_2.c(currentBorderColor, m1.a0_2.g)) {
                com.bumptech.glide.b.h(drawScope, currentBorderColor, 0, 0.0f, 126);
            }
        } else {
            m1.o0_2 outline;
            long size = drawScope.r();
            a3.r_2 drawLayoutDirection = drawScope.getLayoutDirection();
            // A rebuild runs when the size, the layout direction or the brush does not pass its
            // check against the values stored by the previous draw.
            if (!l1.f_2.a(size, this.cachedSize) || drawLayoutDirection != this.cachedLayoutDirection || !ou.j.a(this.cachedBrush, currentBorderBrush)) {
                f2.o1_2.a(this, new LayoutUpdateAction(this, 0, drawScope));
                outline = this.cachedOutline;
                // The outline is taken out of the hand-off slot and the slot is cleared, so a
                // later rebuild cannot pick up this one.
                this.cachedOutline = null;
            } else {
                outline = this.currentOutline;
                // getClass here only checks for null: reusing the cache while currentOutline is
                // null throws NullPointerException.
                outline.getClass();
            }
            this.currentOutline = outline;
            // The keys are recorded after the outline is settled, so the next draw with the same
            // values takes the reuse branch.
            this.cachedSize = drawScope.r();
            this.cachedLayoutDirection = drawScope.getLayoutDirection();
            this.cachedBrush = currentBorderBrush;
            outline.getClass();
            long color = this.borderColor;
            // Nothing is stroked when the color equals m1.a0_2.g, but g1 still runs at the end.
            if (!m1.a0_2.c(color, m1.a0_2.g)) {
                o1.f_2 style = o1.f_2.y;
                // offsets and sizes are passed as two float bit patterns packed into one long
                if (outline instanceof m1.o0_2.b) {
                    l1.d_2 rect = ((m1.o0_2.b) outline).a;
                    long topLeft = (long) Float.floatToRawIntBits(rect.a) << 32 | (long) (Float.floatToRawIntBits(rect.b) & 0xFFFFFFFFL);
                    // Fields a and b give the top-left, and c − a and d − b give the extent. For
                    // example, a, b, c, d of 10, 20, 110, 70 give a size of 100 by 50.
                    float size3 = (rect.c - rect.a);
                    float size4 = (rect.d - rect.b);
                    long sizeValue = ((long) Float.floatToRawIntBits(size3) << 32) | Float.floatToRawIntBits(size4) & 0xFFFFFFFFL;
                    drawScope.c1(color, topLeft, sizeValue, 1.0f, style, 3);
                } else if (outline instanceof m1.o0_2.c_2) {
                    m1.o0_2.c_2 rr = (m1.o0_2.c_2) outline;
                    m1.l_2 path = rr.b;
                    if (path != null) {
                        drawScope.c(path, color, style);
                    } else {
                        l1.e_2 roundRect = rr.a;
                        float width = roundRect.b();
                        float height = roundRect.a();
                        // With no precomputed path, one radius is taken from the high 32 bits of
                        // roundRect.h. It is packed into both halves of radius, so x and y get the
                        // same value.
                        float cornerRadius = Float.intBitsToFloat((int) (roundRect.h >> 32));
                        long topLeft = ((long) Float.floatToRawIntBits(roundRect.a) << 32) | (long) (Float.floatToRawIntBits(roundRect.b) & 0xFFFFFFFFL);
                        long rectSize = ((long) Float.floatToRawIntBits(width) << 32) | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
                        long radius = Float.floatToRawIntBits(cornerRadius) & 0xFFFFFFFFL | ((long) Float.floatToRawIntBits(cornerRadius) << 32);
                        drawScope.A(color, topLeft, rectSize, radius, style);
                    }
                } else {
                    // An outline of none of the three handled kinds calls ab.a_2.c and returns
                    // without reaching g1.
                    if (!(outline instanceof m1.o0_2.a_2)) {
                        ab.a_2.c();
                        return;
                    }
                    drawScope.c(((m1.o0_2.a_2) outline).a, color, style);
                }
            }
        }
        // Reached by both branches, whether or not anything was stroked.
        drawScope.g1();
    }

    @Override
    public final boolean e1() {
        return false;
    }

    @Override
    public final boolean j0() {
        return false;
    }

    @Override
    public final void m0() {
    }

    @Override
    public final boolean z() {
        return false;
    }
}
