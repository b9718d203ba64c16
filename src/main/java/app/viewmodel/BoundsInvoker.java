/*
 * Re-runs the composer's composeArgs with the captured arguments, result callback and flags each
 * time it is invoked with a compose scope, so the same composition can be replayed in whatever
 * scope it is handed.
 */
package app.viewmodel;

import core.Unit;
import functions.BooleanCallback;
import functions.PairCallback;
import recompose.ChangedFlags;
import runtime.ComposeScope;

public final class BoundsInvoker implements PairCallback {
    public final Object[] args;
    public final int changedFlags;
    public final TextComposer composer;
    public final BooleanCallback onResult;

    public BoundsInvoker(TextComposer textComposer, Object[] objArr, BooleanCallback booleanCallback, int i) {
        this.composer = textComposer;
        this.args = objArr;
        this.onResult = booleanCallback;
        this.changedFlags = i;
    }

    @Override // functions.PairCallback
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the stored flags is forced on before ChangedFlags.update: a stored 6
        // becomes 7, and a stored 7 stays 7.
        this.composer.composeArgs(this.args, this.onResult, composeScope, ChangedFlags.update(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
