package com.ixtebex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retention.IpCountryHandler;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Before
    public void setUp() {
        AppSettings.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstOpenAndFirstVersionStayFromTheFirstStart() {
        AppSettings.prefs.edit().putLong("first_open_timestamp_ms", 1000L)
                .putInt("first_app_version_code", 10000).putInt("last_version_code", 10000).apply();

        AppSettings.init(RuntimeEnvironment.getApplication());

        assertEquals(1000L, AppSettings.instance.getRetentionStartMs());
        assertEquals(10000, AppSettings.instance.getVersion(0));
        assertEquals(11771, AppSettings.instance.getLastVersionCode(-1));
    }

    @Test
    public void ipCountryIsStoredUpperCasedAndAnEmptyOneIsNot() throws Exception {
        new IpCountryHandler().invoke(new JSONObject("{\"country\":\"\"}"));
        assertFalse(AppSettings.prefs.contains("ip_country"));

        new IpCountryHandler().invoke(new JSONObject("{\"country\":\"in\"}"));
        assertEquals("IN", AppSettings.prefs.getString("ip_country", null));
    }
}
