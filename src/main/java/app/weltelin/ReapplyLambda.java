/*
 * The restart block that ComposeKeyboardView.content installs on its scope. Invoking it runs
 * owner.content again with the supplied composer and flags from ChangedFlags.update(1).
 */
package app.weltelin;

import flags.ChangedFlags;

import functions.TwoArgFunction;

import runtime.ComposeScope;

import lang.Unit;

public final class ReapplyLambda implements TwoArgFunction {
    public ReapplyLambda(ComposeKeyboardView instance, int changed) {
        this.owner = instance;
    }

    // Restarts the view's content when its scope is recomposed.
    @Override
    public final Object invoke(
            Object composer, Object changed) {
        ComposeScope it = (ComposeScope)composer;
        // The flags come from ChangedFlags.update(1), not from the incoming changed argument.
        int updatedChanged = ChangedFlags.update((int)1);
        owner.content(updatedChanged, it);
        return Unit.INSTANCE;
    }
    public final ComposeKeyboardView owner;
}
