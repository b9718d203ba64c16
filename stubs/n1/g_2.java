package n1;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.Rgb;

/**
 * Stand-in: Compose colour-space helpers R8 merged under this name: a, the sRGB primaries; d, an
 * Rgb space's electro-optical transfer of a value clamped to the space's range. Hands on to
 * androidx.compose.ui.graphics.colorspace.
 */
public final class g_2 {
    public static final float[] a = ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics_release();

    private g_2() {}

    public static double d(v_2 space, double x) {
        Rgb rgb = space.rgb;
        double clamped = Math.max(rgb.getMinValue(0), Math.min(x, rgb.getMaxValue(0)));
        return rgb.getEotfOrig$ui_graphics_release().invoke(clamped);
    }
}
