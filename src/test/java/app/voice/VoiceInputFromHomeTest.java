package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import app.home2.HomePageViewModel;
import com.ixtebex.keyboard.TestKeyboard;
import config.RemoteConfig;
import voicesupport.GoogleAppComponents;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * The home screen's voice card leaves voice typing pending; the keyboard shown on an editor then
 * starts the system recognizer, and what it recognises lands in the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputFromHomeTest {

    @Test
    public void keyboardOnAnEditorStartsVoiceTypingAndTheResultLandsInTheEditor() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(GoogleAppComponents.SPEECH_SERVICES_APP);
        shadowOf(app.getPackageManager()).addIntentFilterForService(GoogleAppComponents.SPEECH_SERVICES_APP,
                new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        RemoteConfig.defaults.put("home_page_input_layout_selector_enabled", true);
        HomePageViewModel.pendingAction = HomePageViewModel.PendingAction.START_VOICE;

        EditText editText = TestKeyboard.newEditor();
        TestKeyboard.startFor(editText);

        assertTrue(VoiceTypingController.VoiceTypingHelper.getState().isRecognizing);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello there")));
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("hello there ", editText.getText().toString());
    }
}
