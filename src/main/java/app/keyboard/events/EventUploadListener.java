package app.keyboard.events;

import kotlin.jvm.functions.Function1;

/** The event upload's response listener: hands the server's answer to the upload callback. */
public final class EventUploadListener implements Function1 {
    public final EventUploadCallback callback;

    public EventUploadListener(EventUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object response) {
        return callback.invoke(response);
    }
}
