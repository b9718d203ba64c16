package model;

import android.net.Uri;

import java.io.File;

/** One status file another app saved on the storage: an image or a video. */
public final class StatusItem {
    public final File file;
    public final boolean isVideo;

    public StatusItem(File file, boolean isVideo) {
        this.file = file;
        this.isVideo = isVideo;
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StatusItem && ((StatusItem) other).file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
