package com.ixtebex.livecricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messagedialog.QuickMessageDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cricket.CricketScore;

import qualaria.banner.BannerDetails;
import qualaria.banner.BannerItem;
import remoteconfig.LocalConfigServer;

/** A tap on the served score banner: its quick messages, or its page when it offers none; and its stages messages. */
@RunWith(RobolectricTestRunner.class)
public class CricketScoreBannerClickTest {
    private static LocalConfigServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static QuickMessageDialog findDialog(View view) {
        if (view instanceof QuickMessageDialog) {
            return (QuickMessageDialog) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                QuickMessageDialog found = findDialog(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tapOpensQuickMessagesAndPickingOneSendsIt() throws Exception {
        TestKeyboard.startAppAndFetchConfig("cricket_quick_messages");
        TestKeyboard.startAppAndFetchConfig("cricket_score_banner");
        EditText editor = TestKeyboard.newEditor();
        DeshSoftKeyboard service = TestKeyboard.startFor(editor);
        CricketScoreBannerStackView stack =
                service.qualaRiaScore.bannerView.getInflatedView(CricketScoreBannerStackView.class);
        CricketScoreBannerView banner = stack.frontView;

        banner.performClick();
        QuickMessageDialog dialog = findDialog(banner.getRootView());
        assertNotNull(dialog);
        assertEquals(2, dialog.getList().getChildCount());
        assertEquals("Well played!", ((TextView) dialog.getList().getChildAt(0)).getText().toString());

        // Picking a message types it (with its footer) into the editor and closes the dialog.
        dialog.getList().getChildAt(0).performClick();
        assertEquals("Well played, India!\n\nSent with Desh", editor.getText().toString());
        assertNull(findDialog(banner.getRootView()));

        // A banner with no message source opens its page.
        banner.bannerItem = new BannerItem(new BannerDetails("http://127.0.0.1:8765/match/m1/details", null, null));
        banner.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1:8765/match/m1/details", page.getDataString());
    }

    @Test
    public void stagesMessagesShowTheirLines() throws Exception {
        TestKeyboard.startAppAndFetchConfig("cricket_score_banner");
        DeshSoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        CricketScoreBannerView banner = service.qualaRiaScore.bannerView
                .getInflatedView(CricketScoreBannerStackView.class).frontView;
        String match = "{\"matchId\":\"m1\",\"state\":\"STAGES\",\"teams\":[],\"message\":";
        List<Boolean> shown = new ArrayList<>();

        CricketScore oneLine = CricketScore.Companion.parse(match + "{\"type\":\"SINGLE_LINE\",\"lines\":[\"Toss at 7\"]}}");
        banner.showMatchInfo(oneLine.getMatchInfo(), oneLine.getMessage(),
                result -> { shown.add(result); return kotlin.Unit.INSTANCE; });
        CricketScore twoLines = CricketScore.Companion.parse(match + "{\"type\":\"MULTI_LINE\",\"lines\":[\"Final\",\"Sunday\"]}}");
        banner.showMatchInfo(twoLines.getMatchInfo(), twoLines.getMessage(),
                result -> { shown.add(result); return kotlin.Unit.INSTANCE; });

        assertEquals(Arrays.asList(true, true), shown);
        assertEquals(View.VISIBLE, banner.findViewById(R.id.stagesMessage).getVisibility());
        assertEquals("Sunday", ((TextView) banner.findViewById(R.id.stagesLine2)).getText().toString());
    }
}
