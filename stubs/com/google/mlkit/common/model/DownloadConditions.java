// Stand-in for ML Kit's DownloadConditions (ML Kit can't be had here): no conditions are kept,
// since the stand-in RemoteModelManager downloads nothing.
package com.google.mlkit.common.model;

public class DownloadConditions {
    DownloadConditions() {
    }

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
