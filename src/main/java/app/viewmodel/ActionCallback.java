/*
 * When the holder's state is a ResultState.Success, its value goes to the link opener. Any other
 * state does nothing, and the call returns Unit either way.
 */
package app.viewmodel;

import core.Unit;
import functions.Action;
import platform.LinkOpener;
import text.AnnotatedText;
import text.ResultState;

public final class ActionCallback implements Action {
    public final AnnotatedText.Holder holder;
    public final LinkOpener sink;

    public ActionCallback(TextComposer textComposer, AnnotatedText.Holder holder, LinkOpener sink) {
        this.holder = holder;
        this.sink = sink;
    }

    @Override // functions.Action
    public final Object invoke() {
        LinkOpener linkOpener = this.sink;
        ResultState resultState = (ResultState) this.holder.state;
        if (resultState instanceof ResultState.Success) {
            try {
                // An IllegalArgumentException from the opener is swallowed here, so a value the
                // opener rejects ends the call quietly instead of propagating to the caller.
                linkOpener.open(((ResultState.Success) resultState).value);
            } catch (IllegalArgumentException unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
