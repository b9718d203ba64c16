/*
 * Composable step that provides the theme typography's button style as the text style around a
 * remembered ButtonLayout. That ButtonLayout carries the padding and content. When shouldExecute
 * declines, skipToGroupEnd keeps the previously composed output instead.
 */
package ui;

import layouts.Padding;

public final class ButtonBody implements functions.Lambda2 {
    public final Padding contentPadding;
    public final lambdas.ComposableLambda content;

    public ButtonBody(Padding contentPadding, lambdas.ComposableLambda content) {
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override // functions.Lambda2
    public final Object invoke(Object scope, Object i) {
        runtime.ComposeScope composer = (runtime.ComposeScope) scope;
        if (composer.shouldExecute(((Number) i).intValue() & 1, (((Number) i).intValue() & 3) != 2)) {
            TextComposables.provideTextStyle(((TypographySet) composer.consume(TypographyLocals.typography)).button, lambdas.ComposableLambdas.remember(165539859, new ButtonLayout(contentPadding, content), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return core.Unit.INSTANCE;
    }
}
