package app.navigation;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import drawing.DrawLines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackgroundDrawer implements Function1 {
  public final long color;

  /** Draws a line in the given colour along the top edge, from x = 0 to the full width. */
  @Override
  public final Object invoke(final Object obj) {
    DrawScope drawScope = (DrawScope) obj;

    drawScope.getClass();
    long startX = Float.floatToRawIntBits(0.0F);
    // Packs two floats into one long, with x in the high 32 bits and y in the low 32; here both
    // are 0.
    long start = Float.floatToRawIntBits(0.0F) & 0xffffffffL | startX << 32;
    // The end point takes x from the high half of r() and keeps y at 0.
    long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawLines.size(drawScope) >> 32))) << 32
        | 0xffffffffL & Float.floatToRawIntBits(0.0F);
    DrawLines.line(drawScope, this.color, start, end);
    return Unit.INSTANCE;
  }

  public BackgroundDrawer(final long j) {
    this.color = j;
  }
}
