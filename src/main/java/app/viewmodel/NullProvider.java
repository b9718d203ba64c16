/*
 * Always returns null; it only reads ResultKt.snapshotValue, which makes that class initialize on
 * first use.
 */
package app.viewmodel;

import functions.Action;
import runtime.SnapshotValue;

public final class NullProvider implements Action {
    @Override // functions.Action
    public final Object invoke() {
        SnapshotValue snapshotValue = ResultKt.snapshotValue;
        return null;
    }
}
