package clipboard;

import clipdata.ClipExtraction;

import callback.BooleanCallback;

import dialog.CopyCallback;

public final class ActionConsumer implements CopyCallback {
    public final BooleanCallback callback;

    public ActionConsumer(BooleanCallback booleanCallback) {
        this.callback = booleanCallback;
    }

    @Override
    public final void onResult(Object obj) {
        // The result is cast to ClipExtraction, so any other type throws ClassCastException.
        this.callback.invoke((ClipExtraction) obj);
    }
}
