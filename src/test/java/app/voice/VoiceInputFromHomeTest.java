package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import app.home2.HomePageViewModel;
import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.keyboard.TestKeyboard;
import config.RemoteConfig;
import voicesupport.GoogleAppComponents;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * The home screen's voice card leaves voice typing pending; the keyboard shown on its try field
 * then starts the system recognizer, and what it recognises lands in the field.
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
        try {
            // The home screen's voice card, right of handwriting in the second row of cards.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            View cards = home.findViewById(R.id.cvItems);
            long now = SystemClock.uptimeMillis();
            float y = 260 * home.getResources().getDisplayMetrics().density;
            cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cards.getWidth() * 0.75f, y, 0));
            cards.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, cards.getWidth() * 0.75f, y, 0));
            ShadowLooper.idleMainLooper();
            assertEquals(HomePageViewModel.PendingAction.START_VOICE, HomePageViewModel.pendingAction);

            // The keyboard comes up on the home screen's try field.
            EditText editText = home.findViewById(R.id.etTryInputLayout);
            TestKeyboard.startFor(editText);

            assertTrue(VoiceTypingController.VoiceTypingHelper.getState().isRecognizing);
            SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
            Bundle results = new Bundle();
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello there")));
            shadowOf(recognizer).triggerOnResults(results);
            assertEquals("hello there ", editText.getText().toString());
        } finally {
            RemoteConfig.defaults.remove("home_page_input_layout_selector_enabled");
        }
    }
}
