package com.ixtebex.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimCountryDetectorTest {

    @Test
    public void withoutASimCountryTheNetworkCountryIsStored() {
        Context app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimCountryIso("");
        shadowOf(tm).setNetworkCountryIso("ae");

        new SimCountryDetector().run();

        assertEquals("AE", AppSettings.prefs.getString("sim_country", null));
    }
}
