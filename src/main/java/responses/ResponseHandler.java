package responses;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Handles a failed request; type 1 is an event upload, which is logged and dropped. */
public final class ResponseHandler implements Function1 {
    public final int type;

    public ResponseHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object error) {
        Log.w("RawAnalytics", "Upload failed (" + type + ")", (Throwable) error);
        return Unit.INSTANCE;
    }
}
