package com.ixtebex.topview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.features.FeatureButtonState;
import app.features.FeatureButtonState.FeatureButton;
import app.topview.TopViewItemState;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;


import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.LocalConfigServer;

/** Each feature of the top bar has its button and opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class TopBarFeaturesTest {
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
    public void topBarButtonsOpenTheirFeatures() throws Exception {
        TestKeyboard.startAppAndFetchConfig("ai_writing_assistant_url");
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        TopViewController controller = service.topViewController;
        List<FeatureButton> buttons = new ArrayList<>();
        for (FeatureButtonState state : controller.featureButtons) {
            buttons.add(state.button);
        }
        assertTrue(buttons.toString(), buttons.contains(FeatureButton.ENGLISH_ASSISTANT));

        controller.onFeatureClicked(FeatureButton.TRANSLATION);
        View translationBar = service.translationManager.translationView;
        assertEquals(View.VISIBLE, translationBar.getVisibility());
        assertTrue(((TextView) service.translationManager.translationView.getChildAt(0)).getText().toString()
                .startsWith("Translating into"));
        // Laid out in its window, the bar has its layout's height; the user has closed the score banner over the top
        // section, and a touch on the bar's title over the Translation button turns translation off.
        service.qualaRiaScore.close();
        Window window = TestKeyboard.addWindow(service, editText);
        assertEquals(service.getResources().getDimensionPixelSize(R.dimen.top_section_height), translationBar.getHeight());
        View row = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.featureRow;
        int[] rowAt = new int[2];
        row.getLocationInWindow(rowAt);
        float x = rowAt[0] + row.getWidth() * (buttons.indexOf(FeatureButton.TRANSLATION) + 0.5f) / buttons.size();
        float y = rowAt[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(service.translationManager.isOpen());
        assertEquals(View.GONE, translationBar.getVisibility());
        assertTrue(controller.featureButtons.contains(new FeatureButtonState(FeatureButton.TRANSLATION, TopViewItemState.NORMAL)));

        controller.onFeatureClicked(FeatureButton.SETTINGS);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, settings.getIntExtra("referring_screen", -1));

        controller.onFeatureClicked(FeatureButton.ENGLISH_ASSISTANT);
        assertTrue(service.writingAssistantController.sessionId != null);
    }
}
