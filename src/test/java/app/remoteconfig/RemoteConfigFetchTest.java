package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtebex.IxteBexApplication;
import com.ixtebex.remoteconfig.RemoteConfigData;

import config.RemoteConfig;

import java.nio.file.Paths;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.LocalConfigServer;

/** The config the app fetches at start from the config server (here the local replacement). */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetchTest {
    private static LocalConfigServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void fetchAtStartMakesServerValuesReadable() throws Exception {
        // Start as a new process does: earlier tests in this JVM already set AppModule up.
        IxteBexApplication.initialized = false;
        IxteBexApplication.init(RuntimeEnvironment.getApplication());
        // The fetch runs in the background; its answer is handled on the main thread.
        for (int i = 0; i < 100 && !RemoteConfig.getBoolean("native_next_word_enabled"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // sdk_int >= 21 holds here, so the conditional value wins over the default "false".
        assertTrue(RemoteConfig.getBoolean("native_next_word_enabled"));
        // The brand condition does not hold, so the default stays.
        assertEquals("control", RemoteConfig.getString("emoji_search_map_exp_group"));
    }

    @Test
    public void negatedClauseAndMissingConditionPickTheRightValue() throws Exception {
        RemoteConfigData data = RemoteConfigData.adapter.fromJson("{\"conditions\":{"
                + "\"not_tester\":[{\"p\":\"brand\",\"op\":\"in\",\"v\":[\"ixtebex-test\"],\"not\":true}]},"
                + "\"params\":{\"group\":{\"t\":\"s\",\"def\":\"a\",\"cv\":[{\"c\":\"gone\",\"v\":\"x\"},{\"c\":\"not_tester\",\"v\":\"b\"}]},"
                + "\"delay\":{\"t\":\"l\",\"def\":\"7\",\"cv\":[{\"c\":\"not_tester\",\"d\":true}]}}}");
        Map values = RuleEvaluator.resolveParams(data, SignalProperty.keyToProperty);
        // A condition that doesn't exist never matches; the negated brand clause does.
        assertEquals("b", values.get("group"));
        // useAppDefault leaves the key out, so the app's own default applies.
        assertTrue(!values.containsKey("delay"));
    }
}
