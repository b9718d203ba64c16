package app.keyboard.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtebex.IxteBexApplication;
import com.ixtebex.settings.AppSettings;

import config.RemoteConfig;

import dynamicevent.AnalyticsEvent;

import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.LocalConfigServer;

import tracking.StandardEvent;

/** Raw events and user properties reach the analytics server (here the local replacement). */
@RunWith(RobolectricTestRunner.class)
public class RawAnalyticsTest {
    private static LocalConfigServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void startAppAndFetchConfig() throws Exception {
        // The config the app fetches at start turns raw analytics on for users of this version.
        IxteBexApplication.initialized = false;
        IxteBexApplication.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && !RemoteConfig.getBoolean("raw_analytics_enable_new_user_v3"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RawAnalytics.pendingEvent = null;
        RawAnalytics.shouldPushCached = null;
        server.received.clear();
    }

    @Test
    public void repeatedKeyboardOpensAreSentAsOneCountedEvent() throws Exception {
        RawAnalytics.logEvent(StandardEvent.KEYBOARD_OPEN);
        RawAnalytics.logEvent(StandardEvent.KEYBOARD_OPEN);
        RawAnalytics.logEvent(StandardEvent.KEYBOARD_OPEN);
        assertEquals(0, server.received.size());
        // Any other event sends the held one first, then itself.
        RawAnalytics.logEvent(AnalyticsEvent.FAQ_PAGE, "from", "home");
        awaitUploads(2);

        // The held event reaches the server first.
        JSONObject open = event(0);
        assertEquals("keyboard_open", open.getString("event"));
        assertEquals(3, open.getInt("count"));
        JSONObject faq = event(1);
        assertEquals("faq_page", faq.getString("event"));
        assertEquals(1, faq.getInt("count"));
        assertEquals("[\"from\",\"home\"]", faq.getString("params"));
    }

    @Test
    public void nothingIsSentWhenThePreferenceIsOff() throws Exception {
        AppSettings.instance.prefs.edit().putBoolean("should_push_raw_data_events_v3", false).commit();
        RawAnalytics.logEvent(AnalyticsEvent.FAQ_PAGE);
        AppSettings.instance.prefs.edit().remove("should_push_raw_data_events_v3").commit();
        RawAnalytics.shouldPushCached = null;
        RawAnalytics.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_SAVED);
        awaitUploads(1);
        Thread.sleep(300);

        assertEquals(1, server.received.size());
        assertEquals("clipboard_item_saved", event(0).getString("event"));
    }

    @Test
    public void userPropertiesAreUploadedOnceADayOnlyWithConsent() throws Exception {
        AppSettings.instance.settingsPrefs.edit().putString("new_consent", "no").commit();
        RawAnalytics.uploadUserProperties();
        Thread.sleep(300);
        assertEquals(0, server.received.size());
        AppSettings.instance.settingsPrefs.edit().putString("new_consent", "yes").commit();
        RawAnalytics.uploadUserProperties();
        awaitUploads(1);
        for (int i = 0; i < 100 && !AppSettings.instance.prefs.contains("last_user_property_sync_day"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RawAnalytics.uploadUserProperties();
        Thread.sleep(300);

        assertEquals(1, server.received.size());
        String upload = server.received.get(0);
        assertTrue(upload.startsWith("/v4/user_properties "));
        JSONObject properties = new JSONObject(upload.substring(upload.indexOf(' ') + 1));
        assertEquals(0, properties.getLong("day_from_first_open"));
        assertEquals("malayalam", properties.getString("language"));
    }

    private static void awaitUploads(int count) throws InterruptedException {
        for (int i = 0; i < 250 && server.received.size() < count; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The single event of the index-th upload, a /v4/event one. */
    private static JSONObject event(int index) throws Exception {
        String upload = server.received.get(index);
        assertTrue(upload.startsWith("/v4/event "));
        return new JSONObject(upload.substring(upload.indexOf(' ') + 1)).getJSONArray("events").getJSONObject(0);
    }
}
