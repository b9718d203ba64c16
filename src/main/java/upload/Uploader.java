package upload;

import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.ixtebex.settings.AppSettings;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import requests.JsonRequest;
import requests.RequestQueues;

import time.TimeUtils;

/**
 * A daily upload: params(day from first open) are posted at most once for each such day. The day
 * that was sent is stored under lastSyncDayKey; after a failure, lastFailedTimeKey holds its time
 * and no new try is made within an hour of it. Null params (a gate that refuses) send nothing.
 */
public class Uploader {
    public final Function1 params;
    public final String lastSyncDayKey;
    public final String lastFailedTimeKey;

    public Uploader(Function1 params, String lastSyncDayKey, String lastFailedTimeKey) {
        this.params = params;
        this.lastSyncDayKey = lastSyncDayKey;
        this.lastFailedTimeKey = lastFailedTimeKey;
    }

    /** Posts to the address the action gives. */
    public final void enqueue(Function0 url) {
        enqueue((String) url.invoke());
    }

    public final void enqueue(String url) {
        SharedPreferences prefs = AppSettings.instance.prefs;
        long firstOpen = AppSettings.instance.getFirstOpenTimestampMs();
        long day = firstOpen != -1L ? TimeUtils.dayOf(firstOpen, DateUtils.DAY_IN_MILLIS) : -1L;
        if (prefs.getLong(lastSyncDayKey, -2L) == day
                || System.currentTimeMillis() - prefs.getLong(lastFailedTimeKey, 0L) < DateUtils.HOUR_IN_MILLIS) {
            return;
        }
        Map<String, ?> body = (Map<String, ?>) params.invoke(day);
        if (body == null) {
            return;
        }
        JsonRequest request = new JsonRequest(1, url, body,
                response -> {
                    prefs.edit().putLong(lastSyncDayKey, day).apply();
                    return Unit.INSTANCE;
                },
                error -> {
                    prefs.edit().putLong(lastFailedTimeKey, System.currentTimeMillis()).apply();
                    return Unit.INSTANCE;
                });
        RequestQueues.Companion.getInstance().queue.add(request);
    }
}
