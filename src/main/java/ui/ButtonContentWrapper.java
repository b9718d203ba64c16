/*
 * Restart block stored by ButtonSurfaceFactory.surface. When its scope recomposes, invoke calls
 * surface again with every captured argument, including the original changed mask.
 */
package ui;

import graphics.Shape;

public final class ButtonContentWrapper implements functions.Lambda2 {
    public final long backgroundColor;
    public final lambdas.ComposableLambda content;
    public final long contentColor;
    public final boolean enabled;
    public final float elevation;
    public final int changedFlags;
    public final interaction.Preconditions interactionSource;
    public final functions.Action onClick;
    public final Shape shape;
    public final uicore.Modifier modifier;

    public ButtonContentWrapper(functions.Action onClick, uicore.Modifier modifier, boolean enabled, Shape shape, long backgroundColor, long contentColor, float elevation, interaction.Preconditions interactionSource, lambdas.ComposableLambda content, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Lambda2
    public final Object invoke(Object p1, Object p2) {
        runtime.ComposeScope scope = (runtime.ComposeScope) p1;
        ((Integer) p2).getClass();
        // The second argument is only null-checked. Bit 0 is ORed into the saved mask before
        // updating. In surface that bit feeds shouldExecute and picks the branch that keeps the
        // caller's arguments during defaults.
        int flags = recompose.ChangedFlags.update(this.changedFlags | 1);
        ButtonSurfaceFactory.surface(this.onClick, this.modifier, this.enabled, this.shape, this.backgroundColor, this.contentColor, this.elevation, this.interactionSource, this.content, scope, flags);
        return core.Unit.INSTANCE;
    }
}
