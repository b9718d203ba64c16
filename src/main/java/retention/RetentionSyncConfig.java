/*
 * Holds one shared DailySyncTask for retention reporting.
 */
package retention;

import c1.n_2;

import com.google.android.gms.internal.mlkit_vision_digital_ink.s4_2;

import sync.DailySyncTask;

public final class RetentionSyncConfig {
    /**
     * RetentionPropsMapper is wrapped in s4_2 with n_2(1) and 1, and the two strings name the keys
     * under which the last sync day and the last failure time are kept.
     */
    public static final DailySyncTask CONFIG = new DailySyncTask(new s4_2(new n_2(1), 1, new RetentionPropsMapper()), "last_retention_sync_day", "last_retention_failed_time");
}
