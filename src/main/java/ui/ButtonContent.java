/*
 * Restart block stored by ButtonRenderer. When its scope recomposes, invoke calls
 * ButtonRenderer.render again with the captured arguments. The changed mask is not taken from the
 * original call; it is derived from a fixed constant.
 */
package ui;

import graphics.Shape;

import layouts.Padding;

public final class ButtonContent implements functions.Lambda2 {
    public final lambdas.ComposableLambda content;
    public final boolean enabled;
    public final functions.Action onClick;
    public final Padding contentPadding;
    public final Shape shape;
    public final ButtonPalette palette;
    public final uicore.Modifier modifier;
    public final ButtonColors buttonColors;

    public ButtonContent(functions.Action onClick, uicore.Modifier modifier, boolean enabled, ButtonColors buttonColors, Shape shape, ButtonPalette palette, Padding contentPadding, lambdas.ComposableLambda content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.buttonColors = buttonColors;
        this.shape = shape;
        this.palette = palette;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override // functions.Lambda2
    public final Object invoke(Object p1, Object p2) {
        runtime.ComposeScope scope = (runtime.ComposeScope) p1;
        ((Integer) p2).getClass();
        // The second argument is only null-checked. A fixed mask goes through ChangedFlags.update,
        // so every replay hands render the same flags whatever the first call received.
        int flags = recompose.ChangedFlags.update(805330945);
        ButtonRenderer.render(this.onClick, this.modifier, this.enabled, this.buttonColors, this.shape, this.palette, this.contentPadding, this.content, scope, flags);
        return core.Unit.INSTANCE;
    }
}
