package com.ixtebex.writingassistant;

import com.ixtebex.keyboard.TestKeyboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.features.FeatureButtonState.FeatureButton;

import com.example.android.softkeyboard.SoftKeyboard;

import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.LocalConfigServer;

/**
 * A suggestion fetch reaches the AI server the config names (here the local replacement), and a
 * rewrite picked on the page replaces the field's text and is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class WritingAssistantRequestsTest {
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
    public void fetchedSuggestionRewritesTheSentenceForTheOption() throws Exception {
        TestKeyboard.startAppAndFetchConfig("ai_writing_assistant_url");
        AtomicReference<Object> result = new AtomicReference<>();
        WritingAssistantRequests.fetchSuggestions("i can't  come today", "com.example.chat", SuggestionOption.FORMAL,
                "s1", response -> { result.set(response); return Unit.INSTANCE; },
                error -> { result.set(error); return Unit.INSTANCE; });
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(result.get()), result.get() instanceof WritingAssistantApiResponse);
        WritingAssistantApiResponse response = (WritingAssistantApiResponse) result.get();
        assertEquals("[I cannot come today.]", response.suggestions.toString());
        assertEquals(SuggestionOption.FORMAL, response.option);
        assertEquals("i can't  come today", response.sentence);
    }

    @Test
    public void tappedRewriteReplacesTheFieldTextAndIsReported() throws Exception {
        TestKeyboard.startAppAndFetchConfig("ai_writing_assistant_url");
        EditText editText = TestKeyboard.newEditor();
        editText.setText("i can't  come today");
        SoftKeyboard service = TestKeyboard.startFor(editText);
        service.topViewController.onFeatureClicked(FeatureButton.ENGLISH_ASSISTANT);
        WritingAssistantScreen screen = service.mKeyboardSwitcher.inputViewHolder.writingAssistantPage
                .getInflatedView(WritingAssistantScreen.class);
        RecyclerView results = screen.getBinding().rvSuggestions;
        for (int i = 0; i < 100 && results.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 800);

        results.getChildAt(0).performClick();
        assertEquals("I can't come today.", editText.getText().toString());
        for (int i = 0; i < 100 && server.received.stream().noneMatch(r -> r.startsWith("/ai/choose")); i++) {
            Thread.sleep(20);
        }
        String choice = server.received.stream().filter(r -> r.startsWith("/ai/choose")).findFirst().orElse("");
        assertTrue(choice, choice.contains("\"chosen_text\":\"I can't come today.\"") && choice.contains("\"chosen_index\":0"));
    }
}
