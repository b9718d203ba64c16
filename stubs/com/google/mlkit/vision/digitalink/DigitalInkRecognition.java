// Stand-in for ML Kit's DigitalInkRecognition (ML Kit can't be had here). The recognizers it makes
// have no model (none can be downloaded here): every recognize call fails with the MlKitException
// ML Kit gives for a model that is not downloaded, and a closed recognizer refuses work.
package com.google.mlkit.vision.digitalink;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

public final class DigitalInkRecognition {
    private DigitalInkRecognition() {
    }

    public static DigitalInkRecognizer getClient(DigitalInkRecognizerOptions options) {
        return new DigitalInkRecognizer() {
            private boolean closed;

            @Override
            public Task<RecognitionResult> recognize(Ink ink, RecognitionContext context) {
                if (closed) {
                    throw new IllegalStateException("Recognizer has been closed");
                }
                return Tasks.forException(new MlKitException("The model is not downloaded", MlKitException.NOT_FOUND));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
