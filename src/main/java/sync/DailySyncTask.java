package sync;

import kotlin.jvm.functions.Function1;

import upload.Uploader;

/** A daily upload (see Uploader) under the name the sync configs give it. */
public final class DailySyncTask extends Uploader {
    public DailySyncTask(Function1 params, String lastSyncDayKey, String lastFailedTimeKey) {
        super(params, lastSyncDayKey, lastFailedTimeKey);
    }
}
