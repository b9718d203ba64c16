package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtebex.IxteBexApplication;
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

/**
 * A new user's wizard start runs the install analytics sync: the Play Store's referrer answer (an
 * error here, with no store) is kept, then the install is posted to the analytics server, whose
 * answer marks it synced, so the next start posts it no more.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallAnalyticsTest {
    @Test
    public void wizardStartPostsTheInstallOnceWithThePlayStoreResult() throws Exception {
        LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
        try {
            // A new user: the app's stores set up afresh for this run.
            IxteBexApplication.initialized = false;
            Robolectric.buildActivity(DeshEvneFen.class).setup();
            for (int i = 0; i < 400 && !AppSettings.instance.isFcmTokenSynced(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(AppSettings.instance.isFcmTokenSynced());
            assertEquals("SERVICE_UNAVAILABLE", AppSettings.instance.prefs.getString("install_referrer_error", null));
            assertEquals(1, installPosts(server));
            for (String s : server.received) {
                if (s.startsWith("/v4/install ")) {
                    JSONObject body = new JSONObject(s.substring(s.indexOf(' ') + 1));
                    assertTrue(body.has("referrer_string") && body.has("installation_id"));
                }
            }

            Robolectric.buildActivity(DeshEvneFen.class).setup();
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            assertEquals(1, installPosts(server));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedInstallPostLeavesTheInstallUnsyncedForTheNextStart() throws Exception {
        // No analytics server answers: the post fails.
        IxteBexApplication.initialized = false;
        Robolectric.buildActivity(DeshEvneFen.class).setup();
        for (int i = 0; i < 400 && !AppSettings.instance.prefs.contains("install_sync_ongoing_or_success"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 400 && AppSettings.instance.prefs.getBoolean("install_sync_ongoing_or_success", false); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(AppSettings.instance.prefs.contains("install_sync_ongoing_or_success"));
        assertFalse(AppSettings.instance.prefs.getBoolean("install_sync_ongoing_or_success", true));
        assertFalse(AppSettings.instance.isFcmTokenSynced());
    }

    private static int installPosts(LocalConfigServer server) {
        int n = 0;
        for (String s : server.received) {
            if (s.startsWith("/v4/install ")) n++;
        }
        return n;
    }
}
