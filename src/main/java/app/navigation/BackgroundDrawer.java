package app.navigation;

import zt.e0_2;

public final class BackgroundDrawer implements nu.l_2 {
  public final long color;

  /** Draws a line in the given colour along the top edge, from x = 0 to the full width. */
  @Override
  public final Object b(final Object obj) {
    o1.d_2 drawScope = (o1.d_2) obj;

    drawScope.getClass();
    long startX = Float.floatToRawIntBits(0.0F);
    // Packs two floats into one long, with x in the high 32 bits and y in the low 32; here both
    // are 0.
    long start = Float.floatToRawIntBits(0.0F) & 0xffffffffL | startX << 32;
    // The end point takes x from the high half of r() and keeps y at 0.
    long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.r() >> 32))) << 32
        | 0xffffffffL & Float.floatToRawIntBits(0.0F);
    drawScope.G0(this.color, start, end);
    return e0_2.a;
  }

  public BackgroundDrawer(final long j) {
    this.color = j;
  }
}
