package handler;

import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so queued messages don't keep a finished
 * owner alive; getOwner is null once the owner is gone.
 */
public class OwnedHandler<T> extends Handler {
    private final WeakReference<T> owner;

    public OwnedHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    public T getOwner() {
        return owner.get();
    }
}
