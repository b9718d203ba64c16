/*
 * Adapts a Kotlin Function1 to CopyCallback: each onResult casts its argument to ClipExtraction
 * and passes it to the stored function.
 */
package clipboard;

import id.ClipExtraction;

import kotlin.jvm.functions.Function1;

import common.CopyCallback;

public final class ActionConsumer implements CopyCallback {
    public final Function1 callback;

    public ActionConsumer(Function1 booleanCallback) {
        this.callback = booleanCallback;
    }

    @Override
    public final void onResult(Object obj) {
        this.callback.invoke((ClipExtraction) obj);
    }
}
