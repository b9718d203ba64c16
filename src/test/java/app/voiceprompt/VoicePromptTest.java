package app.voiceprompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.IntentFilter;
import android.speech.RecognitionService;
import android.widget.TextView;

import app.voice.VoiceTypingController;
import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.settings.AppSettings;
import voicesupport.GoogleAppComponents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where voice typing can start, the keyboard invites to it once; a tap on the prompt starts it. */
@RunWith(RobolectricTestRunner.class)
public class VoicePromptTest {

    @Test
    public void keyboardShowsTheVoicePromptAndATapStartsVoiceTyping() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(GoogleAppComponents.SPEECH_SERVICES_APP);
        shadowOf(app.getPackageManager()).addIntentFilterForService(GoogleAppComponents.SPEECH_SERVICES_APP,
                new IntentFilter(RecognitionService.SERVICE_INTERFACE));

        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        TextView prompt = service.getOverlayContainer().findViewById(R.id.voice_prompt);
        assertEquals(service.getString(R.string.feature_description_voice_typing, service.getString(R.string.language_name)),
                prompt.getText().toString());
        assertEquals(1, AppSettings.instance.prefs.getInt("voice_prompt_shown_count", 0));

        prompt.performClick();
        assertTrue(VoiceTypingController.VoiceTypingHelper.getState().isRecognizing);
        assertNull(service.getOverlayContainer().findViewById(R.id.voice_prompt));
        // Once voice typing was used, the prompt is not due again.
        assertEquals(-1L, AppSettings.instance.prefs.getLong("voice_prompt_last_shown", 0L));
    }
}
