package network;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gets the outcome of a request (kind 2: the photo-theme analytics upload, whose outcome is only
 * logged: an HttpError when it failed).
 */
public final class ResponseHandler implements Function1 {
    public final int kind;

    public ResponseHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object outcome) {
        if (outcome instanceof HttpError) {
            Log.w("CustomPhotoThemeAnalytics", "upload failed", (HttpError) outcome);
        } else {
            Log.d("CustomPhotoThemeAnalytics", "uploaded");
        }
        return Unit.INSTANCE;
    }
}
