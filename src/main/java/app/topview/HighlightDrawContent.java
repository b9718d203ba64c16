/*
 * Draw callback for the highlight ring, remembered by showHighlightedIcon and run on each draw
 * with the current animated alpha applied to a fixed color.
 */
package app.topview;

import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import drawing.StrokeStyle;
import kotlin.jvm.functions.Function1;
import geometry.Sizes;
import graphics.Colors;
import androidx.compose.runtime.State;

/** Draws the highlight stroke around an icon. */
public final class HighlightDrawContent implements Function1 {
  public final long color;
  public final float strokeWidth;
  public final State alphaState;

  public HighlightDrawContent(long color, float strokeWidth, State alphaState) {
    this.color = color;
    this.strokeWidth = strokeWidth;
    this.alphaState = alphaState;
  }

  @Override
  public final Object invoke(Object o) {
    DrawScope this_Canvas = (DrawScope) o;
    float canvasWidth = Sizes.minDimension(this_Canvas);
    // The radius is 47% of the shorter side; for example, a 100 by 80 canvas gives 80 * 0.94 / 2 =
    // 37.6.
    float radius = canvasWidth * 0.94F / 2.0F;
    // The alpha is read at draw time rather than captured, so each animation frame uses the latest
    // value without a new instance.
    float alpha = ((Number) alphaState.getValue()).floatValue();
    com.bumptech.glide.b.c(
        this_Canvas,
        Colors.withAlpha(color, alpha),
        radius,
        new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30),
        108);
    return Unit.INSTANCE;
  }
}
