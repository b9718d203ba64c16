/*
 * Contract for a fling handler: run or await a fling for a given velocity, report whether one is
 * running, and expose its node handle.
 */
package app.ui2;

public interface FlingController {
    long dispatchFling(long velocity, int flag, gestures.ScrollPerformer performer);

    boolean isRunning();

    Object awaitFling(long velocity, gestures.FlingPerformer performer, continuations.SuspendContinuation continuation);

    uinode.NodeHandle getScope();
}
