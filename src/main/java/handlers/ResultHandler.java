package handlers;

import outcome.Success;

/** Handles a successful result passed on by a Result.Listener. */
public interface ResultHandler {
    void handle(Success success);
}
