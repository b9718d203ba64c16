package config;

import app.remoteconfig.RemoteConfigSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A fetch result handler that hands the status on to its callback, if it has one; the startup
 * gate passes none when it does not wait for the result.
 */
public final class ConfigLoader implements Function1<RemoteConfigSource.FetchStatus, Unit> {
    public final Function1<? super RemoteConfigSource.FetchStatus, Unit> callback;

    public ConfigLoader(Function1<? super RemoteConfigSource.FetchStatus, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(RemoteConfigSource.FetchStatus status) {
        if (callback != null) {
            callback.invoke(status);
        }
        return Unit.INSTANCE;
    }
}
