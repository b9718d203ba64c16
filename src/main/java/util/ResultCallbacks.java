package util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import common.CopyCallback;

/**
 * Hands a purchase's result to the screen's callback while the screen's view is alive; a result
 * that comes back after the view is gone is dropped.
 */
public final class ResultCallbacks<T> implements CopyCallback<T> {
    public final LifecycleOwner owner;
    public final CopyCallback<T> callback;

    public ResultCallbacks(LifecycleOwner owner, CopyCallback<T> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(T result) {
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            callback.onResult(result);
        }
    }
}
