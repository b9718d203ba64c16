package com.ixtebex.topview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.features.FeatureButtonState;
import app.features.FeatureButtonState.FeatureButton;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;


import java.nio.file.Paths;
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
        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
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

        controller.onFeatureClicked(FeatureButton.SETTINGS);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, settings.getIntExtra("referring_screen", -1));

        controller.onFeatureClicked(FeatureButton.ENGLISH_ASSISTANT);
        assertTrue(service.writingAssistantController.sessionId != null);
    }
}
