package lambdas;

import android.os.Handler;
import android.os.HandlerThread;

import app.handwriting.RecognitionHandler;

import kotlin.jvm.functions.Function0;

/**
 * A lazy value's initializer, by kind. 1 makes the handwriting recognition handler: a handler on
 * a thread of its own that hands its messages to the RecognitionHandler given as the target.
 */
public final class LazyInitializer implements Function0<Object> {
    public final int kind;
    public final Object target;

    public LazyInitializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                HandlerThread thread = new HandlerThread("handwriting_recognition");
                thread.start();
                return new Handler(thread.getLooper(), (RecognitionHandler) target);
            }
            default:
                throw new IllegalStateException("No initializer of kind " + kind);
        }
    }
}
