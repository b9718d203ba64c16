package com.ixtebex.writingassistant;

import com.ixtebex.keyboard.TestKeyboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;



import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.LocalConfigServer;

/** A suggestion fetch reaches the AI server the config names (here the local replacement). */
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
}
