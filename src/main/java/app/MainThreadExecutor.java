/*
 * Executor that hands each command to the App singleton's ioExecutor, creating App first if
 * needed.
 */
package app;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        App.getInstance().mainHandlerHolder.ioExecutor.execute(command);
    }
}
