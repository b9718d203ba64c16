/*
 * Indication factory that builds RippleNode modifier nodes from the boolean color flag, the float
 * disabledColor and the long borderColor. ButtonStyles.buttonColors passes these as bounded,
 * radius and color. Instances compare and hash by those three values, so equal configurations are
 * interchangeable. rememberInstance only opens and closes an empty replace group.
 */
package ui;

import hashing.HashUtil;

import indication.IndicationFactory;

public final class ButtonColorsImpl implements IndicationFactory {
    public final boolean color;
    public final long borderColor;
    public final float disabledColor;

    public ButtonColorsImpl(boolean color, float disabledColor, long borderColor) {
        this.color = color;
        this.disabledColor = disabledColor;
        this.borderColor = borderColor;
    }

    @Override // indication.IndicationFactory
    public final void rememberInstance(interaction.Preconditions interactionSource, runtime.ComposeScope scope) {
        scope.startReplaceGroup(1257603829);
        scope.endReplaceGroup();
    }

    @Override // indication.IndicationFactory
    public final nodes.ModifierNode create(interaction.Preconditions interactionSource) {
        // The producer returns borderColor on every call, which is the color fixed at
        // construction.
        return new RippleNode(interactionSource, this.color, this.disabledColor, new graphics.ColorProducer() {
            @Override // graphics.ColorProducer
            public final long produce() {
                return borderColor;
            }
        });
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonColorsImpl)) {
            return false;
        }
        ButtonColorsImpl buttonColorsImpl = (ButtonColorsImpl) obj;
        // disabledColor is compared through Dimension.sameValue, the same test ButtonStyles uses
        // to detect its NaN default, rather than with ==.
        return this.color == buttonColorsImpl.color && units.Dimension.sameValue(this.disabledColor, buttonColorsImpl.disabledColor) && graphics.ColorValue.equalsValue(this.borderColor, buttonColorsImpl.borderColor);
    }

    public final int hashCode() {
        int hash;
        // The boolean hashes as 1231 or 1237, as Boolean.hashCode does, and is scaled by 31 before
        // the float is mixed in. The color's long hash is added last.
        hash = HashUtil.mixFloat(this.disabledColor, (this.color ? 1231 : 1237) * 31, 961);
        int seed = graphics.ColorValue.hashSeed;
        return core.LongHashing.hash(this.borderColor) + hash;
    }
}
