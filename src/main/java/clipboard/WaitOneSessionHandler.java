/*
 * Function1 that holds a non-null clip on the listener and sets its state to
 * WAIT_FOR_ONE_MORE_SESSION, so the clip is kept rather than acted on immediately.
 */
package clipboard;

import id.ClipExtraction;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class WaitOneSessionHandler implements Function1 {
    public final ClipboardActionListener listener;

    public WaitOneSessionHandler(ClipboardActionListener clipboardActionListener) {
        this.listener = clipboardActionListener;
    }

    @Override
    public final Object invoke(Object obj) {
        ClipExtraction clipExtraction = (ClipExtraction) obj;
        clipExtraction.getClass();
        ClipboardActionListener clipboardActionListener = this.listener;
        // The clip is held before the state changes, so whatever reads that state finds the clip
        // already stored.
        clipboardActionListener.holdClip(clipExtraction);
        clipboardActionListener.state = ClipboardActionListener.State.WAIT_FOR_ONE_MORE_SESSION;
        return Unit.INSTANCE;
    }
}
