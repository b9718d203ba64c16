package com.ixtebex.vellabex.testing;

import com.ixtebex.keyboard.TestKeyboard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.IxteBexApplication;
import com.ixtebex.home.HomeActivity;


import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.LocalConfigServer;

/**
 * The home menu's tiles tester opens the tiles testing screen, whose options come from the
 * testing-options url (here the local server); the picked option is the tag the tiles requests take.
 */
@RunWith(RobolectricTestRunner.class)
public class TilesTestingScreenTest {
    @Test
    public void homeMenuOpensTheTesterAndAPickedOptionIsTheTilesTag() throws Exception {
        LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
        try {
            TestKeyboard.startAppAndFetchConfig("tiles_testing_options_json_url");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            shadowOf(home).clickMenuItem(R.id.tiles_tester);
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(TilesTestingActivity.class.getName(), opened.getComponent().getClassName());

            TilesTestingActivity tester = Robolectric.buildActivity(TilesTestingActivity.class, opened).setup().get();
            for (int i = 0; i < 100 && tester.binding.successGroup.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, tester.binding.successGroup.getVisibility());
            assertEquals(2, tester.binding.optionsSpinner.getCount());
            assertEquals("default", TilesTestingActivity.lastQuery);

            tester.binding.optionsSpinner.setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Festive tiles", tester.binding.optionsSpinner.getSelectedItem());
            assertEquals("festive", TilesTestingActivity.lastQuery);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withNoServedAddressTheTesterShowsItsErrorState() throws Exception {
        IxteBexApplication.initialized = false;
        IxteBexApplication.init(RuntimeEnvironment.getApplication());
        TilesTestingActivity tester = Robolectric.buildActivity(TilesTestingActivity.class).setup().get();
        for (int i = 0; i < 100 && tester.binding.errorGroup.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, tester.binding.errorGroup.getVisibility());
        assertEquals(View.GONE, tester.binding.loadingGroup.getVisibility());
    }
}
