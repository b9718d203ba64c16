// Stand-in for ML Kit's RemoteModelManager (ML Kit can't be had here). There is no model server:
// a download fails with an MlKitException, no model is ever downloaded, deleting one is a no-op.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Void> download(DigitalInkRecognitionModel model, DownloadConditions conditions) {
        return Tasks.forException(new MlKitException("Model downloads are unavailable", MlKitException.UNAVAILABLE));
    }

    public Task<Void> deleteDownloadedModel(DigitalInkRecognitionModel model) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> isModelDownloaded(DigitalInkRecognitionModel model) {
        return Tasks.forResult(false);
    }
}
