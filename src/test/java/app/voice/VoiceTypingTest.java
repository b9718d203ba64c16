package app.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.text.style.SuggestionSpan;
import android.widget.EditText;

import app.ui.error.VoiceUiState;
import app.ui.error.VoiceUiState.VoicePhase;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Voice typing into an editor, as a recognizer reports it: partial text composes, the final
 * result is committed once (the text sticker following both), and a differing alternative becomes a suggestion on the words it
 * differs in.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTypingTest {

    @Test
    public void partialTextComposesAndTheResultCommitsWithItsAlternative() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);

        // In text sticker mode the sticker follows the field's text, voice text included.
        service.setTextStickerMode(true);
        VoiceTypingController voice = service.nativeVoiceTyping;
        VoiceTypingController.VoiceTypingHelper.setState(
                new VoiceUiState(VoicePhase.ListeningPhase.INSTANCE, VoiceUiState.DEFAULT.target));
        voice.onPartialResults(Collections.singletonList("i scream"));
        assertEquals("i scream ", editText.getText().toString());
        assertEquals("i scream", service.textStickerManager.getText());

        voice.onResults(Arrays.asList("i scream now", "ice cream now"));
        assertEquals("i scream now ", editText.getText().toString());
        assertEquals("i scream now", service.textStickerManager.getText());
        SuggestionSpan[] spans = editText.getText().getSpans(0, editText.length(), SuggestionSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, editText.getText().getSpanStart(spans[0]));
        assertEquals(8, editText.getText().getSpanEnd(spans[0]));
        assertArrayEquals(new String[] {"ice cream"}, spans[0].getSuggestions());
    }
}
