package app.remoteconfig;

import functions.BooleanCallback;
import logging.Logger;
import network.HttpError;
import stdlib.Unit;

/**
 * Handles a transport failure. It clears the in-progress flag so later fetches are not skipped,
 * logs the error and reports FAILED.
 */
public final class ConfigFetchFailureHandler implements BooleanCallback {
    public final BooleanCallback callback;
    public final RemoteConfigRepository repository;

    public ConfigFetchFailureHandler(RemoteConfigRepository remoteConfigRepository, BooleanCallback booleanCallback) {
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
