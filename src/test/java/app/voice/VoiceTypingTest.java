package app.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.style.SuggestionSpan;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import app.ui.error.VoiceUiState;
import app.ui.error.VoiceUiState.VoicePhase;
import com.example.android.softkeyboard.SoftKeyboard;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Voice typing into an editor, as a recognizer reports it: partial text composes, the final
 * result is committed once, and a differing alternative becomes a suggestion on the words it
 * differs in.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTypingTest {

    @Test
    public void partialTextComposesAndTheResultCommitsWithItsAlternative() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        SoftKeyboard service = Robolectric.buildService(SoftKeyboard.class).create().get();
        EditorInfo info = new EditorInfo();
        InputConnection connection = editText.onCreateInputConnection(info);
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(connection, info);
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(info, false);

        VoiceTypingController voice = service.nativeVoiceTyping;
        VoiceTypingController.VoiceTypingHelper.setState(
                new VoiceUiState(VoicePhase.ListeningPhase.INSTANCE, VoiceUiState.DEFAULT.target));
        voice.onPartialResults(Collections.singletonList("i scream"));
        assertEquals("i scream ", editText.getText().toString());

        voice.onResults(Arrays.asList("i scream now", "ice cream now"));
        assertEquals("i scream now ", editText.getText().toString());
        SuggestionSpan[] spans = editText.getText().getSpans(0, editText.length(), SuggestionSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, editText.getText().getSpanStart(spans[0]));
        assertEquals(8, editText.getText().getSpanEnd(spans[0]));
        assertArrayEquals(new String[] {"ice cream"}, spans[0].getSuggestions());
    }
}
