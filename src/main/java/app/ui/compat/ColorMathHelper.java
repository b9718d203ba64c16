/*
 * Holds small stateless helpers: ARGB color blending in linear light with its two sRGB transfer
 * functions, a wall-clock time source, a bundle-to-task-result conversion and packing of a drag
 * position into a long. The two shared instances have no fields, so either one can serve any of
 * the implemented interfaces.
 */
package app.ui.compat;

import android.os.Bundle;
import android.view.DragEvent;

import com.google.android.gms.internal.measurement.x7_2;
import com.google.android.gms.internal.measurement.y7_2;

import dragdrop.DragEventHolder;
import imagedecode.FloatMath;
import supply.ValueSource;
import tasks.Failure;
import tasks.ResultConverter;
import tasks.TaskResults;
import time.TimeSource;
import transform.Transformer;

public class ColorMathHelper
    implements TimeSource,
      Transformer,
      ValueSource,
      ResultConverter {

  public static final ColorMathHelper INSTANCE_A = new ColorMathHelper();
  public static final ColorMathHelper INSTANCE_B = new ColorMathHelper();

  /** Blends two ARGB colors; the color channels are interpolated in linear sRGB space. */
  public static int blendColors(float fraction, int color1, int color2) {
    // Equal colors or a fraction at or below zero return the first color unchanged, and a fraction
    // at or above one returns the second, so the decoding below runs only for fractions strictly
    // between 0 and 1.
    if (color1 == color2 || fraction <= 0) return color1;
    if (fraction >= 1) return color2;
    final float a1 = ((color1 >> 24) & 0x000000FF) / 255.0f;
    // Alpha stays as read, while each color channel is normalised to 0..1 and decoded from sRGB; a
    // channel of 128 gives about 0.502, then about 0.216 linear.
    final float r1 = srgbToLinear(((color1 >> 16) & 0x000000FF) / 255.0f);
    final float g1 = srgbToLinear(((color1 >> 8) & 0x000000FF) / 255.0f);
    final float b1 = srgbToLinear((color1 & 0x000000FF) / 255.0f);
    final float a2 = ((color2 >> 24) & 0x000000FF) / 255.0f;
    final float r2 = srgbToLinear(((color2 >> 16) & 0x000000FF) / 255.0f);
    final float g2 = srgbToLinear(((color2 >> 8) & 0x000000FF) / 255.0f);
    final float b2 = srgbToLinear((color2 & 0x000000FF) / 255.0f);
    final float a = FloatMath.interpolate(a2, a1, fraction, a1);
    final float r = FloatMath.interpolate(r2, r1, fraction, r1);
    final float g = FloatMath.interpolate(g2, g1, fraction, g1);
    final float b = FloatMath.interpolate(b2, b1, fraction, b1);
    // Channels are encoded back to sRGB, rounded to 0..255 and shifted into ARGB order.
    return Math.round(a * 255) << 24
        | Math.round(linearToSrgb(r) * 255) << 16
        | Math.round(linearToSrgb(g) * 255) << 8
        | Math.round(linearToSrgb(b) * 255);
  }

  public static float linearToSrgb(float c) {
    // At or below the threshold the curve is a straight line of slope 12.92; above it the 1/2.4
    // power segment applies, the inverse of srgbToLinear.
    return c <= 0.0031308f ? c * 12.92f : (float) (1.055f * Math.pow(c, 1.0f / 2.4f) - 0.055f);
  }

  public static float srgbToLinear(float c) {
    return c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
  }

  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  @Override
  public Object apply(Object input) {
    Object result = (byte[]) input;
    return result;
  }

  @Override
  public Failure bundleToResult(Object bundleObj) {
    Bundle bundle = (Bundle) bundleObj;

    // A bundle carrying the "google.messenger" key yields a result of null instead of the bundle,
    // and a null bundle is passed through as null.
    if (bundle != null && bundle.containsKey("google.messenger")) {
      return TaskResults.of(null);
    }
    return TaskResults.of(bundle);
  }

  public boolean isSupported() {
    throw null;
  }

  public void setFlag(boolean value) {
  }

  public void applyFlag(boolean value) {
    throw null;
  }

  public void reset() {
    throw null;
  }

  @Override
  public Object fetchValue() {
    return ((y7_2) x7_2.y.x.x).zza();
  }

  /** Packs the drag position into one long: x in the high 32 bits, y in the low 32 bits. */
  public static final long packDragPosition(DragEventHolder op) {

    DragEvent e = (DragEvent) op.event;
    float x = e.getX();
    float y = e.getY();

    // Masking keeps the raw float bits unsigned, so a negative y cannot sign-extend over x in the
    // high half.
    final long l1 = Float.floatToRawIntBits((x)) & 0xffffffffL;
    final long l2 = Float.floatToRawIntBits((y)) & 0xffffffffL;

    return l1 << 32 | l2;
  }
}
