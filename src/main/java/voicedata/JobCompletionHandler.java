package voicedata;

import app.module.AppModule;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** When the recording job ends: a failure other than its cancellation is reported. */
public final class JobCompletionHandler implements Function1<Throwable, Unit> {
    @Override
    public Unit invoke(Throwable cause) {
        if (cause != null && !(cause instanceof CancellationException)) {
            AppModule.getFirebaseCrashlytics().recordException(cause);
        }
        return Unit.INSTANCE;
    }
}
