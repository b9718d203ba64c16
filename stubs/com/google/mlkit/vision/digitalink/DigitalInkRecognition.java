// Stand-in for ML Kit's DigitalInkRecognition (ML Kit can't be had here). The recognizers it makes
// have no model (none can be downloaded here): every recognize call fails with the MlKitException
// ML Kit gives for a model that is not downloaded, and a closed recognizer refuses work. Only a
// test's own call (setResults) can give the recognizers candidates to answer with.
package com.google.mlkit.vision.digitalink;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

import java.util.ArrayList;
import java.util.List;

public final class DigitalInkRecognition {
    private static List<String> results;

    private DigitalInkRecognition() {
    }

    /** The candidates every recognizer answers with from now on; null for none (no model). */
    public static void setResults(List<String> candidates) {
        results = candidates;
    }

    public static DigitalInkRecognizer getClient(DigitalInkRecognizerOptions options) {
        return new DigitalInkRecognizer() {
            private boolean closed;

            @Override
            public Task<RecognitionResult> recognize(Ink ink, RecognitionContext context) {
                if (closed) {
                    throw new IllegalStateException("Recognizer has been closed");
                }
                if (results != null) {
                    List<RecognitionCandidate> candidates = new ArrayList<>();
                    for (String text : results) {
                        candidates.add(new RecognitionCandidate(text));
                    }
                    return Tasks.forResult(new RecognitionResult(candidates));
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
