/*
 * Supplies ButtonStyles.defaultColors' default: a RippleSettings with unspecified color and null.
 */
package ui;

public final class DefaultColorProvider implements functions.Action {
    @Override // functions.Action
    public final Object invoke() {
        return new RippleSettings(graphics.ColorValue.UNSPECIFIED, null);
    }
}
