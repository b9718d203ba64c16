/*
 * Composable step that reads the current content color from its State. It provides that color's
 * alpha as the content-alpha local around a remembered ButtonBody. That ButtonBody carries the
 * padding and content.
 */
package ui;

import layouts.Padding;

import runtime.State;

public final class ButtonOverlay implements functions.Lambda2 {
    public final Padding contentPadding;
    public final lambdas.ComposableLambda content;
    public final State contentColorState;

    public ButtonOverlay(State contentColorState, Padding contentPadding, lambdas.ComposableLambda content) {
        this.contentColorState = contentColorState;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override // functions.Lambda2
    public final Object invoke(Object p1, Object p2) {
        runtime.ComposeScope composer = (runtime.ComposeScope) p1;
        int changed = ((Number) p2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Colors are packed longs. ButtonRenderer forces alpha to 1 on the color it gives the
            // surface, so this is where the palette's real alpha reaches the content.
            long color = ((graphics.ColorValue) this.contentColorState.getValue()).value;
            runtime.LocalProviders.provide(AlphaLocals.contentAlpha.provides(graphics.ColorValue.alpha(color)), lambdas.ComposableLambdas.remember(-869936862, new ButtonBody(this.contentPadding, this.content), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return core.Unit.INSTANCE;
    }
}
