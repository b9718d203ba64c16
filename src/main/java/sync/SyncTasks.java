package sync;

import app.keyboard.events.RawAnalytics;
import app.module.AppModule;

import com.clusterdev.malayalamkeyboard.R;

import retention.RetentionSyncConfig;

/** The syncs run when the keyboard opens; each one itself runs at most once a day. */
public final class SyncTasks {
    private SyncTasks() {}

    public static void run() {
        RawAnalytics.uploadUserProperties();
        RetentionSyncConfig.CONFIG.enqueue(AppModule.getAppContext().getString(R.string.raw_analytics_base_url) + "/v4/retention");
    }
}
