package com.ixtebex.livecricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
    public void servedScoreShowsAtItsOwnSizeWithItsTextAndShareAndCloseWork() throws Exception {
        TestKeyboard.startAppAndFetchConfig("cricket_score_banner");
        EditText editor = TestKeyboard.newEditor();
        DeshSoftKeyboard service = TestKeyboard.startFor(editor);
        ((Activity) editor.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        shadowOf(Looper.getMainLooper()).idle();
        CricketScoreController controller = service.qualaRiaScore;
        View banner = controller.bannerView.getInflatedView(CricketScoreBannerStackView.class);
        assertEquals(View.VISIBLE, controller.bannerView.getVisibility());
        assertEquals("IND", ((TextView) banner.findViewById(R.id.team1Name)).getText().toString());
        assertEquals("120/3(15.2)", ((TextView) banner.findViewById(R.id.team1Score)).getText().toString());
        assertEquals("Target 181", ((TextView) banner.findViewById(R.id.playTargetOrRunRate)).getText().toString());
        TextView message = banner.findViewById(R.id.playSingleLine);
        assertEquals("IND need 61 runs in 28 balls", message.getText().toString());

        // At its layout's own size, under the top bar's buttons: scores over the message, on one line.
        View inputView = service.mKeyboardSwitcher.inputViewHolder.root;
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
        View topBar = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView;
        assertEquals(1, message.getLineCount());
        assertEquals(banner.findViewById(R.id.playControls).getHeight() + message.getHeight(), controller.bannerView.getHeight());
        assertEquals(topBar.getBottom(), controller.bannerView.getBottom());
        assertTrue(controller.bannerView.getTop() > topBar.getTop());

        // Share: the system's share sheet with the match's link.
        banner.findViewById(R.id.ivSharePlayState).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1:8765/match/m1", send.getStringExtra(Intent.EXTRA_TEXT));

        // Close hides the banner, which the next keyboard open leaves hidden.
        banner.findViewById(R.id.closeButton1).performClick();
        assertNotEquals(View.VISIBLE, controller.bannerView.getVisibility());
        service.onFinishInputView(true);
        service.onStartInputView(new EditorInfo(), false);
        assertNotEquals(View.VISIBLE, controller.bannerView.getVisibility());
    }
}
