/*
 * Keeps one process-wide App, created lazily, that owns a handler-backed executor holder, and
 * posts runnables to the main looper through a handler made on first use. getInstance checks the
 * volatile instance field before and inside the lock, so concurrent first callers end up sharing
 * one App.
 */
package app;

import android.os.Looper;

import androidx.datastore.preferences.protobuf.g_2;

public final class App extends g_2 {
    public final HandlerTaskExecutor mainHandlerHolder = new HandlerTaskExecutor();
    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor();

    public static volatile App instance;

    public App() {
        super(0);
    }

    public static App getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // creating their own App.
        synchronized (App.class) {
            if (instance == null) {
                instance = new App();
            }
        }
        return instance;
    }

    public final void postToMain(Runnable runnable) {
        HandlerTaskExecutor holder = this.mainHandlerHolder;
        // Lazily creates the main-thread handler under the holder's lock
        if (holder.mainHandler == null) {
            Object lock = holder.lock;
            synchronized (lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = HandlerTaskExecutor.createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(runnable);
    }
}
