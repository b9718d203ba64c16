/*
 * Default button geometry used by ButtonLayout and ButtonRenderer: padding of 16, 8, 16, 8, and a
 * minimum size of 64 by 36.
 */
package ui;

import checks.Requirements;

import layouts.Padding;

public final class ButtonDefaults {
    public static final Padding contentPadding;
    public static final float minWidth;
    public static final float minHeight;

    static {
        // Whole numbers are converted to float once and shared between the padding and the check
        // below.
        float f = (float) 16;
        float f2 = (float) 8;
        contentPadding = new Padding(f, f2, f, f2);
        minWidth = (float) 64;
        minHeight = (float) 36;
        // Padding values must not be negative
        if (((f2 >= 0.0F ? 1 : 0) & (f2 >= 0.0F ? 1 : 0) & (f2 >= 0.0F ? 1 : 0) & (f2 >= 0.0F ? 1 : 0)) == 0) {
            Requirements.fail("Padding must be non-negative");
        }
    }
}
