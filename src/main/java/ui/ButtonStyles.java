/*
 * Shared button styling values. It holds a provider local whose default comes from
 * DefaultColorProvider, two cached ButtonColorsImpl instances for the unspecified case, and three
 * RippleAlpha sets. buttonColors fills in defaults for the bits set in mask and reuses a cached
 * instance when radius and color are both unspecified.
 */
package ui;

import runtime.ProvidableLocal;

public final class ButtonStyles {
    public static final ProvidableLocal defaultColors = new ProvidableLocal(new DefaultColorProvider());
    public static final ButtonColorsImpl filledColors;
    public static final ripple.RippleAlpha filledPadding;
    public static final ButtonColorsImpl outlinedColors;
    public static final ripple.RippleAlpha outlinedPadding;
    public static final ripple.RippleAlpha textPadding;

    static {
        long color = graphics.ColorValue.UNSPECIFIED;
        filledColors = new ButtonColorsImpl(true, Float.NaN, color);
        outlinedColors = new ButtonColorsImpl(false, Float.NaN, color);
        filledPadding = new ripple.RippleAlpha((float) 0.16f, (float) 0.24f, (float) 0.08f, (float) 0.24f);
        textPadding = new ripple.RippleAlpha((float) 0.08f, (float) 0.12f, (float) 0.04f, (float) 0.12f);
        outlinedPadding = new ripple.RippleAlpha((float) 0.08f, (float) 0.12f, (float) 0.04f, (float) 0.1f);
    }

    /**
     * Mask bit 1 forces bounded true, bit 2 resets radius to NaN and bit 4 resets color to
     * UNSPECIFIED. Example: ButtonSurface passes mask 7, and the call returns filledColors.
     */
    public static ButtonColorsImpl buttonColors(float radius, int mask, long color, boolean bounded) {
        if ((mask & 1) != 0) {
            bounded = true;
        }
        if ((mask & 2) != 0) {
            radius = Float.NaN;
        }
        if ((mask & 4) != 0) {
            color = graphics.ColorValue.UNSPECIFIED;
        }
        if (!units.Dimension.sameValue(radius, Float.NaN) || !graphics.ColorValue.equalsValue(color, graphics.ColorValue.UNSPECIFIED)) {
            return new ButtonColorsImpl(bounded, radius, color);
        }
        return bounded ? filledColors : outlinedColors;
    }
}
