/*
 * Gathers keyboard analytics and posts it as JSON to the raw analytics service, gated by remote
 * config flags, a cached preference, sync flags and consent. logEvent either sends an event at
 * once or keeps it in pendingEvent, where consecutive equal events are collapsed by incrementing
 * count. The buffered event is sent when a different event arrives or when flushPendingEvent runs.
 * Session data builds up in the static session through onSessionData and is detached and sent by
 * flushSession. User properties go through the static uploader, whose request parameters come from
 * getUserPropertyPingParams.
 */
package app.keyboard.events;

import android.content.pm.PackageInfo;
import android.text.format.DateUtils;
import android.view.inputmethod.InputMethodInfo;

import actions.UploadAction;

import analytics2.AnalyticsParams;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

import com.google.android.gms.internal.mlkit_vision_digital_ink.s4_2;

import config.OptionValue;
import config.RemoteConfig;

import consent.ConsentState;

import errors.ErrorListener;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import logging.Logger;

import app.module.AppModule;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;

import network.NetworkRequest;

import org.jetbrains.annotations.NotNull;

import platform.AccessibilityUtils;

import requests.JsonRequest;
import requests.RequestQueues;
import requests.RetryPolicy;

import responses.ResponseHandler;

import sync.SyncFlags;

import time.TimeUtils;

import dynamicevent.DynamicEvent;
import tracking.StandardEvent;

import upload.Uploader;

public final class RawAnalytics {
    public static final RawAnalytics instance;

    public static final @NotNull Uploader uploader;

    public static KeyboardSession session;

    public static AnalyticsEvent pendingEvent;

    public static boolean rawEnabledCached;

    public static Boolean shouldPushCached;

    /**
     * Selectable option whose value is the base address for each environment. getOptionDescription
     * shows the constant name, and OFF carries no address.
     */
    public enum Endpoint implements OptionValue<String> {
        OFF(""),
        DEV("https://raw-analytics.desh-api.dev"),
        PROD("https://raw-analytics.desh-api.com");

        /**
         * Entry list built once from values() and handed out by getEntries.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String _value;

        Endpoint(String value) {
            this._value = value;
        }

        public static EnumEntries<Endpoint> getEntries() {
            return $ENTRIES;
        }

        public String getOptionDescription() {
            return this.name();
        }

        @Override
        public String getValue() {
            return this._value;
        }

        public final String get_value() {
            return this._value;
        }
    }

    /**
     * Sends the buffered event and clears the buffer. When notIgnoreKeyboardOpen is false, a
     * buffered KEYBOARD_OPEN stays pending and nothing is sent. A null buffer does nothing.
     */
    public static void flushPendingEvent(boolean notIgnoreKeyboardOpen) {
        AnalyticsEvent eventToSend = pendingEvent;
        if (eventToSend != null) {
            if (!notIgnoreKeyboardOpen
                    && Objects.equals(eventToSend.eventName, StandardEvent.KEYBOARD_OPEN.getEventName()))
                return;

            Logger.tree.info("Sending last event");
            sendEventBatch(eventToSend);
            // Cleared only after sending, so the same event is not sent twice by a later flush.
            pendingEvent = null;
        }
    }

    /**
     * Builds one request body: an "events" list holding a single entry (name, params JSON string,
     * timestamp, count), plus device id, language, version, day-of-retention-start, first open
     * time and, when set, the analytics group. The body is posted to the configured base URL plus
     * "/v4/event" through the shared request queue. Outcomes go to EventUploadListener and
     * ErrorListener.
     */
    public static void sendEventBatch(@NotNull final EventBatch event) {
        // Batches whose A0 returns false are dropped silently, with no request made.
        if (!event.A0()) {
            return;
        }
        final MapBuilder eventParams = new MapBuilder<>();
        final MapBuilder eventEntry = new MapBuilder<>();
        eventEntry.put("event", event.r0());
        eventEntry.put("params", event.u0());
        eventEntry.put("ts", event.x0());
        eventEntry.put("count", event.p0());
        // Events are sent as an array holding a single JSON object.
        eventParams.put("events", CollectionsKt.listOf(eventEntry.build()));
        AppSettings settings = AppSettings.instance;
        eventParams.put("did", settings.getDeviceId());
        eventParams.put("l", "malayalam");
        eventParams.put("fvc", settings.getVersion(0));
        // A retention start of -1 means it is unset. In that case dfo is sent as -1 instead of
        // being passed through TimeUtils.dayOf.
        long retentionStartMs = settings.getRetentionStartMs();
        eventParams.put(
                "dfo",
                retentionStartMs != -1L
                        ? TimeUtils.dayOf(retentionStartMs, DateUtils.DAY_IN_MILLIS)
                        : -1L);
        eventParams.put("fot", settings.getFirstOpenTimestampMs());

        final String g = getAnalyticsGroup();
        // The group key "rag" is added only when the remote config group is non-empty.
        if (g.length() > 0) {
            eventParams.put("rag", g);
        }

        Map body = eventParams.build();
        EventUploadCallback callback = new EventUploadCallback();
        ResponseHandler responseHandler = new ResponseHandler(1);
        NetworkRequest request = new JsonRequest(
                1,
                AppModule.getAppContext().getString(R.string.raw_analytics_base_url) + "/v4/event",
                body,
                new EventUploadListener(callback),
                new ErrorListener(responseHandler),
                null,
                96);
        request.retryPolicy = new RetryPolicy(10000);
        RequestQueues.Companion.getInstance().queue.add(request);
    }

    /**
     * Prefers the v2 remote config key and falls back to the older key only when v2 has zero
     * length. The result may still have zero length, which callers read as "no group".
     */
    public static final String getAnalyticsGroup() {
        String g = RemoteConfig.getString("raw_analytics_group_v2");
        if (g.length() == 0) {
            g = RemoteConfig.getString("raw_analytics_group");
        }
        return g;
    }

    /**
     * Every event is logged, but it is kept only while a session exists. A CombineBreakerEvent
     * clears lastEvent, so the next event starts a new entry instead of merging. Otherwise an
     * event first tries to merge into lastEvent; if merge returns false, it is appended and
     * becomes lastEvent. For example, A then A2 gives one entry when merge accepts A2. A, a
     * breaker, then A2 gives two entries.
     */
    public static final void onSessionData(@NotNull KeyboardSession.Event event) {
        Logger.LogTree tree = Logger.tree;
        tree.tag("sessionData");
        tree.info("Got %s", event);

        if (session == null) {
            return;
        }
        if (event instanceof KeyboardSession.CombineBreakerEvent) {
            session.lastEvent = null;
            return;
        }
        if (session.lastEvent == null) {
            session.lastEvent = event;
            session.events.add(session.lastEvent);
            return;
        }
        if (!session.lastEvent.merge(event)) {
            session.lastEvent = event;
            session.events.add(session.lastEvent);
        }
    }

    /**
     * tenant 0 means "send now": rawEnabledCached is false and the event is not KEYBOARD_OPEN. Any
     * other case buffers the event. For example, three equal events in a row leave one pending
     * event with count 3. A different fourth event then sends that event and becomes the new
     * pending one.
     */
    public static final void logEvent(DynamicEvent event, String... params) {

        String eventName = event.getEventName();
        int tenant = !rawEnabledCached && event != StandardEvent.KEYBOARD_OPEN ? 0 : 1;

        if (!shouldPushRawData()) {
            return;
        }
        // A version of 10937 or higher reads the new-user flag, and a lower version reads the
        // updated-user flag. If the flag is off, the event is discarded.
        if (!RemoteConfig.getBoolean(AppSettings.instance.getVersion(0) >= 10937
                ? "raw_analytics_enable_new_user_v3"
                : "raw_analytics_enable_updated_user_v3")) {
            return;
        }

        AnalyticsEvent e = new AnalyticsEvent(eventName, params);
        if (tenant == 0) {
            // The buffered event, including KEYBOARD_OPEN, is sent first, so it reaches the queue
            // before the newer direct event.
            flushPendingEvent(true);
            sendEventBatch(e);
            return;
        }

        // equals ignores timestamp and count, so the merged event keeps the first occurrence's
        // timestamp.
        if (pendingEvent != null && pendingEvent.equals(e)) {
            pendingEvent.count++;
            return;
        }
        // The new event takes the buffer before the old one is sent, so the old one is sent
        // exactly once.
        AnalyticsEvent oldPendingEvent = pendingEvent;
        pendingEvent = e;
        if (oldPendingEvent != null) {
            sendEventBatch(oldPendingEvent);
        }
    }

    /**
     * rawEnabledCached is reset before any gate, so it is cleared even when pushing is disabled.
     * The session is detached before the sync flags are checked, so a session blocked by
     * suppressUpload, suppressLogging or suppressTracking is discarded rather than kept for later.
     */
    public static final void flushSession() {
        rawEnabledCached = false;
        if (!shouldPushRawData()) {
            return;
        }
        if (!RemoteConfig.getBoolean(
                AppSettings.instance.getVersion(0) >= 10937
                        ? "raw_analytics_enable_new_user_v3"
                        : "raw_analytics_enable_updated_user_v3")) {
            return;
        }

        KeyboardSession s = session;
        session = null;
        if (s == null) {
            return;
        }
        SyncFlags state = AppSettings.instance.syncHolder.state;
        if (state.suppressUpload || state.suppressLogging || state.suppressTracking) {
            return;
        }
        sendEventBatch(s);
    }

    /**
     * The preference is read once and cached in shouldPushCached, with a default of true for
     * version 10937 or higher. The analytics group is read on every call, and a non-empty group
     * forces true whatever the preference says.
     */
    public static boolean shouldPushRawData() {
        boolean shouldPush;
        if (shouldPushCached != null) {
            shouldPush = shouldPushCached;
        } else {
            shouldPush =
                    AppSettings.instance.prefs
                            .getBoolean(
                                    "should_push_raw_data_events_v3",
                                    AppSettings.instance.getVersion(0) >= 10937);
            shouldPushCached = shouldPush;
        }
        return shouldPush || getAnalyticsGroup().length() > 0;
    }

    /**
     * Runs only when the version-selected enable flag is on and consent is granted or the user is
     * internal. It then queues UploadAction(2) on the shared uploader.
     */
    public static final void uploadUserProperties() {
        if (!RemoteConfig.getBoolean(
                AppSettings.instance.getVersion(0) >= 10937
                        ? "raw_analytics_enable_new_user_v3"
                        : "raw_analytics_enable_updated_user_v3")) {
            return;
        }
        ConsentState.Provider.get();
        if (!ConsentState.isGranted() && !AppSettings.instance.isInternalUser()) {
            return;
        }

        uploader.enqueue(new UploadAction(2));
    }

    private RawAnalytics() {}

    /**
     * Merges the cached analytics params with install, open and retention timestamps, the current
     * time, durationMs as day_from_first_open, the locale tag, and the enabled input methods. The
     * input methods are joined with ", " and a limit of -1, so the list is not truncated. Any
     * Throwable, including a missing package from getPackageInfo, propagates unchanged through
     * sneakyThrow.
     */
    @NotNull private Map<String, Object> getUserPropertyPingParams(long durationMs) {
        try {
            PackageInfo packageInfo = AppModule.getAppContext().getPackageManager()
                    .getPackageInfo(AppModule.getAppContext().getPackageName(), 0);
            MapBuilder params = new MapBuilder<>();
            params.putAll(AnalyticsParams.getCachedParams(AppModule.getAppContext(), true));
            AppSettings settings = AppSettings.instance;
            params.put("retention_start_timestamp_ms", settings.getRetentionStartMs());
            params.put("first_install_timestamp_ms", packageInfo.firstInstallTime);
            params.put("first_open_timestamp_ms", settings.getFirstOpenTimestampMs());
            params.put("user_now_ms", System.currentTimeMillis());
            params.put("day_from_first_open", durationMs);
            params.put(
                    "locale",
                    settings.context
                            .getResources()
                            .getConfiguration()
                            .locale
                            .toLanguageTag());
            List<InputMethodInfo> enabledKeyboards =
                    AccessibilityUtils.getEnabledInputMethods(AppModule.getAppContext());
            params.put(
                    "enabled_keyboards",
                    CollectionsKt.joinToString(
                            enabledKeyboards,
                            ", ",
                            "",
                            "",
                            -1,
                            "...",
                            new InputMethodFormatter(0)));
            return params.build();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }

    static {
        // Assigned before uploader, whose parameter lambda calls getUserPropertyPingParams on this
        // instance.
        instance = new RawAnalytics();

        // The uploader gets a UserPropertySyncCheck, a lambda that turns its Number argument into
        // a long and builds the ping params, and two preference key names for the last sync day
        // and the last failure time.
        uploader =
                new Uploader(
                        new s4_2(
                                new UserPropertySyncCheck(),
                                1,
                                (Function1) dayFromFirstOpen ->
                                        instance.getUserPropertyPingParams(
                                                ((Number) dayFromFirstOpen).longValue())),
                        "last_user_property_sync_day",
                        "last_user_property_failed_time");
    }
}
