// Stand-in for ML Kit's DigitalInkRecognizer (ML Kit can't be had here).
package com.google.mlkit.vision.digitalink;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface DigitalInkRecognizer extends Closeable {
    Task<RecognitionResult> recognize(Ink ink, RecognitionContext context);

    @Override
    void close();
}
