/*
 * Failure callback for a remote config fetch. Given the HTTP error, it clears the repository's
 * in-progress flag so later fetches are no longer skipped, logs the error, and reports FAILED to
 * the caller's callback.
 */
package app.remoteconfig;

import kotlin.jvm.functions.Function1;
import logging.Logger;
import network.HttpError;
import kotlin.Unit;

public final class ConfigFetchFailureHandler implements Function1 {
    public final Function1 callback;
    public final RemoteConfigRepository repository;

    public ConfigFetchFailureHandler(RemoteConfigRepository remoteConfigRepository, Function1 booleanCallback) {
        this.repository = remoteConfigRepository;
        this.callback = booleanCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        HttpError httpError = (HttpError) obj;
        this.repository.fetchInProgress = false;
        Logger.INSTANCE.logError(httpError, "Remote config fetch failed");
        this.callback.invoke(RemoteConfigSource.FetchStatus.FAILED);
        return Unit.INSTANCE;
    }
}
