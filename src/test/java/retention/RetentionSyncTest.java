package retention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtebex.evnefen.DeshEvneFen;
import com.ixtebex.settings.AppSettings;

import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import remoteconfig.LocalConfigServer;

/** The wizard's start runs the daily retention sync, which posts the day's retention props. */
@RunWith(RobolectricTestRunner.class)
public class RetentionSyncTest {
    @Test
    public void wizardStartPostsTheRetentionDayOnceWithConsent() throws Exception {
        LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
        try {
            AppSettings.instance.settingsPrefs.edit().putString("new_consent", "yes").commit();
            Robolectric.buildActivity(DeshEvneFen.class).setup();
            String upload = null;
            for (int i = 0; i < 250 && upload == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                for (String s : server.received) {
                    if (s.startsWith("/v4/retention ")) upload = s;
                }
            }
            JSONObject props = new JSONObject(upload.substring(upload.indexOf(' ') + 1));
            assertEquals(0, props.getLong("day_from_first_open"));
            assertEquals(AppSettings.instance.getFirstOpenMs(), props.getLong("first_open_ms"));
            for (int i = 0; i < 100 && !AppSettings.instance.prefs.contains("last_retention_sync_day"); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(0L, AppSettings.instance.prefs.getLong("last_retention_sync_day", -2L));
        } finally {
            server.stop();
        }
    }
}
