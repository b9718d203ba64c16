package app.keyboard.events;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Gets the analytics server's answer to an uploaded event. */
public final class EventUploadCallback implements Function1 {
    @Override
    public final Object invoke(Object response) {
        Log.d("RawAnalytics", "Event sent: " + response);
        return Unit.INSTANCE;
    }
}
