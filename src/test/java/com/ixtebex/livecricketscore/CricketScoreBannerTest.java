package com.ixtebex.livecricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;


import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.LocalConfigServer;

/** The live score banner over the keyboard, with the match of the served config. */
@RunWith(RobolectricTestRunner.class)
public class CricketScoreBannerTest {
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
    public void servedScoreShowsAndShareAndCloseWork() throws Exception {
        TestKeyboard.startAppAndFetchConfig("cricket_score_banner");
        DeshSoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        CricketScoreController controller = service.qualaRiaScore;
        View banner = controller.bannerView.getInflatedView(CricketScoreBannerStackView.class);
        assertEquals(View.VISIBLE, controller.bannerView.getVisibility());
        assertEquals("IND", ((TextView) banner.findViewById(R.id.team1Name)).getText().toString());
        assertEquals("120/3(15.2)", ((TextView) banner.findViewById(R.id.team1Score)).getText().toString());
        assertEquals("Target 181", ((TextView) banner.findViewById(R.id.playTargetOrRunRate)).getText().toString());
        assertEquals("IND need 61 runs in 28 balls",
                ((TextView) banner.findViewById(R.id.playSingleLine)).getText().toString());

        // Share: the system's share sheet with the match's link.
        banner.findViewById(R.id.ivSharePlayState).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1:8765/match/m1", send.getStringExtra(Intent.EXTRA_TEXT));

        // Close hides the banner.
        banner.findViewById(R.id.closeButton1).performClick();
        assertNotEquals(View.VISIBLE, controller.bannerView.getVisibility());
    }
}
