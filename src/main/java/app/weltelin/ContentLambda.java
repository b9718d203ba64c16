/*
 * The themed body of ComposeKeyboardView. When the flags allow, it applies KeyboardTheme around a
 * remembered variant-0 ButtonContentLambda, which in turn calls the owner's renderContent.
 * Otherwise it skips its group.
 */
package app.weltelin;

import functions.TwoArgFunction;

import runtime.ComposeScope;

import lang.Unit;

import lambdas.ComposableLambdas;

import theme.KeyboardTheme;

public final class ContentLambda implements TwoArgFunction {
    public ContentLambda(ComposeKeyboardView instance) {
        this.owner = instance;
    }

    @Override
    public final Object invoke(
            Object composerArg, Object changedArg) {
        ComposeScope composer = (ComposeScope)composerArg;
        int changed = ((Integer)changedArg);
        // True unless the low two bits of changed equal 2. For example, changed = 2 gives false,
        // and 0 or 3 give true.
        boolean it = !((changed & 3) == 2);
        if (composer.shouldExecute(changed & 1, it)) {
            {
                KeyboardTheme.apply(ComposableLambdas.remember(1164769199, new ButtonContentLambda(0, owner), composer), composer, 6);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    public final ComposeKeyboardView owner;
}
