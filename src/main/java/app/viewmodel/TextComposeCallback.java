/*
 * Re-runs the composer's compose in the scope it is given, always passing ChangedFlags.update(1)
 * whatever integer accompanies the call.
 */
package app.viewmodel;

import core.Unit;
import functions.PairCallback;
import recompose.ChangedFlags;
import runtime.ComposeScope;

public final class TextComposeCallback implements PairCallback {
    public final TextComposer composer;

    public TextComposeCallback(TextComposer textComposer, int i) {
        this.composer = textComposer;
    }

    @Override // functions.PairCallback
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        this.composer.compose(ChangedFlags.update(1), composeScope);
        return Unit.INSTANCE;
    }
}
