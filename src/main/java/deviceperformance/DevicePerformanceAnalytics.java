package deviceperformance;

import android.os.SystemClock;

import apiconfig.ApiHeaders;

import background.BackgroundTasks;

import callbacks.CallbackAction;

import com.ixtebex.settings.AppSettings;

import fv.e2_2;
import fv.s1_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import network.ContentType;
import network.HttpClient;
import network.HttpClientFactory;
import network.HttpMethod;
import network.HttpRequest;

import org.json.JSONObject;

/**
 * Collects timing spans for the current session and posts them, with hardware info, in one JSON
 * request per flush.
 */
public final class DevicePerformanceAnalytics {
    public static final DevicePerformanceAnalytics INSTANCE = new DevicePerformanceAnalytics();
    public static volatile Preconditions currentSession;
    public static volatile JSONObject cachedHardwareInfo;
    public static e2_2 spareJob;
    public static e2_2 pendingFlushJob;

    public static final void flushSession() {
        // The session is detached and the pending job cleared before any check, so a session is
        // taken at most once even when nothing is sent. Measurements already started may still
        // append to its timings.
        Preconditions localSession = currentSession;
        currentSession = null;
        s1_2 job = pendingFlushJob;
        if (job != null)
            job.n(null);
        pendingFlushJob = null;

        if (localSession == null)
            return;

        INSTANCE.getClass();
        JSONObject hardwareInfo = cachedHardwareInfo;
        // Nothing is posted without cached hardware info, a session state and at least one timing.
        // The session is dropped either way.
        if (hardwareInfo == null)
            return;

        JSONObject sessionState = localSession.sessionState;
        if (sessionState == null)
            return;
        ConcurrentLinkedQueue<JSONObject> timings = localSession.timings;
        if (timings.isEmpty())
            return;

        AppSettings appSettings = AppSettings.INSTANCE;
        // The old value is read before the flag is set, so only the first flush after the flag was
        // clear includes hardware info.
        boolean sentHardwareInfo = appSettings.prefs.getBoolean("device_performance_sent_hardware_info", false);
        appSettings.setFlag("device_performance_sent_hardware_info");

        ContentType contentType = ContentType.JSON;
        CallbackAction callbackAction = new CallbackAction(3);
        Object headers = ApiHeaders.jsonPreferHeaders;
        HttpMethod.POST.supportsBody();
        HttpRequest.Body.BodyEncoder body = new HttpRequest.Body.BodyEncoder(new DevicePerformancePayload(sentHardwareInfo, hardwareInfo, sessionState, timings));
        // 20 s, used for two of the request's timeout arguments.
        long timeoutMillis = 20 * 1000L;
        DevicePerformanceAction onSuccess = new DevicePerformanceAction(0);
        h9.f_2 extraCallback = new h9.f_2(1);
        HttpMethod.POST.supportsBody();
        HttpRequest request = new HttpRequest<>(HttpMethod.POST, "https://analytics.example/rest/v1/device_performance", body, contentType, (Map) headers, "DevicePerformanceAnalytics", null, timeoutMillis, timeoutMillis, 10000L, 0L, extraCallback, callbackAction, onSuccess);
        HttpClient client = HttpClientFactory.getClient();
        client.getClass();
        BackgroundTasks.submit(new t5.h_2(request, 1, client));
        return;
    }

    /**
     * Null when no session is active, so callers must check before timing anything.
     */
    public static final Measurement startMeasurement(int level, String label) {
        Preconditions localSession = currentSession;
        if (localSession == null)
            return null;

        return new Measurement(label, level, localSession);
    }

    /**
     * One timed span. finish() appends k (label), d (milliseconds), l (level) and any extras to
     * the session's timings.
     */
    public static final class Measurement {
        public final String label;
        public final int level;
        public final long startNanos;
        public final Preconditions session;
        public ConcurrentHashMap<String, Object> extras;

        public Measurement(String label, int level, Preconditions session) {
            this.label = label;
            this.level = level;
            this.session = session;
            this.startNanos = SystemClock.elapsedRealtimeNanos();
            return;
        }

        /**
         * Stored as milliseconds: 2,500,000 ns becomes 2.5. A repeated key replaces the earlier
         * value.
         */
        public final void putDuration(long nanos, String key) {
            key.getClass();
            Float durationMs = Float.valueOf(((float)nanos / 1e6f));
            ConcurrentHashMap<String, Object> map = extras;
            if (map == null) {
                map = new ConcurrentHashMap<String, Object>();
                extras = map;
            }

            map.put(key, durationMs);
            return;
        }

        public final void finish() {
            try {
                Preconditions localSession = session;
                if (localSession == null)
                    return;
                // Uses the monotonic elapsed-realtime clock from construction, so wall-clock
                // changes do not skew it. Extras are put after k, d and l, so an extra with one of
                // those keys replaces it.
                float durationMs = (float)((SystemClock.elapsedRealtimeNanos() - startNanos) / 1e6f);
                ConcurrentHashMap<String, Object> extrasMap = extras;
                ConcurrentLinkedQueue<JSONObject> timings = localSession.timings;
                JSONObject it = new JSONObject();
                it.put("k", label);
                it.put("d", Float.valueOf(durationMs));
                it.put("l", level);
                if (extrasMap != null) {
                    Iterator iterator = extrasMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry)iterator.next();
                        String entryKey = (String)entry.getKey();
                        Object obj = entry.getValue();
                        it.put(entryKey, obj);
                    }
                }

                timings.add(it);
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
