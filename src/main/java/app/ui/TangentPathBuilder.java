package app.ui;

import android.graphics.Path;
import android.graphics.RectF;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Builds a path of two circle arcs joined through their common tangent points. */
public final class TangentPathBuilder {
  public final Object rectStart;
  public final Object rectEnd;
  public final Object path;

  /**
   * Creates a builder with reusable scratch objects.
   */
  public TangentPathBuilder() {
    // These scratch objects are reused by every call. The returned Path is overwritten by the next
    // call, and one builder must not be shared across threads.
    rectStart = new RectF();
    rectEnd = new RectF();
    path = new Path();
  }

  public TangentPathBuilder(LinearLayout root, Button button, TextView label) {
    rectStart = root;
    rectEnd = button;
    path = label;
  }

  /**
   * Builds a path for two circles (start/end): an arc on each circle followed by a closed
   * polygon joining the centers and the tangent points.
   *
   * @param sx    start circle center X
   * @param sy    start circle center Y
   * @param sr    start circle radius
   * @param ex    end circle center X
   * @param ey    end circle center Y
   * @param er    end circle radius
   * @return      reusable Path for drawing
   */
  public Path tangentPath(
      float sx, float sy, float sr,
      float ex, float ey, float er
  ) {
    Path tp = (Path) path;
    // Clears the previous result but keeps its allocated storage.
    tp.rewind();

    double dx = ex - sx;
    double dy = ey - sy;
    double dist = Math.hypot(dx, dy);
    // Coincident centers give no direction, so the empty path is returned.
    if (Double.compare(0, dist) == 0) {
      return tp;
    }

    // If the radii differ by more than dist, asin gets an argument outside [-1, 1] and returns
    // NaN, and every point below becomes NaN.
    double baseAngle = Math.atan2(dy, dx);
    // Angle offset for tangent: beta = asin((er - sr) / dist)
    double offset = Math.asin((er - sr) / dist);
    // Tangent directions: theta = baseAngle ± (PI/2 + beta)
    double outerAngle = baseAngle - (Math.PI / 2 + offset);
    double innerAngle = baseAngle + (Math.PI / 2 + offset);

    // Tangent points on both circles
    float outerTangentStartX = sx + sr * (float) Math.cos(outerAngle);
    float outerTangentStartY = sy + sr * (float) Math.sin(outerAngle);
    float innerTangentStartX = sx + sr * (float) Math.cos(innerAngle);
    float innerTangentStartY = sy + sr * (float) Math.sin(innerAngle);
    // The end circle uses the same two angles as the start circle, so matching points lie on
    // parallel radii.
    float innerTangentEndX = ex + er * (float) Math.cos(outerAngle);
    float innerTangentEndY = ey + er * (float) Math.sin(outerAngle);
    float outerTangentEndX = ex + er * (float) Math.cos(innerAngle);
    float outerTangentEndY = ey + er * (float) Math.sin(innerAngle);

    // Twice the offset, in degrees. With equal radii the offset is 0, so the start arc sweeps -180
    // and the end arc +180.
    float pinchSpan = (float) (offset * 2.0 * (180.0 / Math.PI));
    // Path.arcTo takes degrees, and both arcs begin at this angle.
    float outerAngleDeg = (float) (outerAngle * (180.0 / Math.PI));

    // Each oval is the circle's bounding square: a zero-size rect at the center, inset by minus
    // the radius.
    RectF rectStart = (RectF) this.rectStart;
    rectStart.set(sx, sy, sx, sy);
    rectStart.inset(-sr, -sr);
    RectF rectEnd = (RectF) this.rectEnd;
    rectEnd.set(ex, ey, ex, ey);
    rectEnd.inset(-er, -er);

    tp.moveTo(sx, sy);
    tp.arcTo(rectStart, outerAngleDeg,
            -180.0f + pinchSpan);
    tp.moveTo(ex, ey);
    tp.arcTo(rectEnd, outerAngleDeg,
            180.0f + pinchSpan);
    // Polygon joining the centers and the tangent points.
    tp.moveTo(outerTangentStartX, outerTangentStartY);
    tp.lineTo(sx, sy);
    tp.lineTo(innerTangentStartX, innerTangentStartY);
    tp.lineTo(outerTangentEndX, outerTangentEndY);
    tp.lineTo(ex, ey);
    tp.lineTo(innerTangentEndX, innerTangentEndY);
    tp.close();

    return tp;
  }
}
