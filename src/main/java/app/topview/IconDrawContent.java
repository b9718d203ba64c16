/*
 * Draw callback for the padded icon, remembered by showPaddedIcon for each color; it makes two
 * drawing calls whose radii differ by 3 dp.
 */
package app.topview;

import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import geometry.Sizes;
import graphics.Colors;

/** Draws a filled circle inside a ring. */
public final class IconDrawContent implements Function1 {
  public final long color;

  public IconDrawContent(long color) {
    this.color = color;
  }

  @Override
  public final Object invoke(Object o) {
    DrawScope this_Canvas = (DrawScope) o;
    float canvasWidth = Sizes.minDimension(this_Canvas);
    float radius = canvasWidth / 2.0F;
    // This is 3 dp in pixels; for example, a 48 px canvas at density 2 gives radii of 24 and 18.
    float strokeWidth = this_Canvas.getDensity() * 3;
    com.bumptech.glide.b.c(this_Canvas, Colors.RING, radius, null, 60);
    com.bumptech.glide.b.c(this_Canvas, color, radius - strokeWidth, null, 124);
    return Unit.INSTANCE;
  }
}
