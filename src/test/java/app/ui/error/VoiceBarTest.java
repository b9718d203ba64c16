package app.ui.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.voice.LanguageVariant;
import app.voice.VoiceTypingController;
import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.permissions.DeshPermissionActivity;
import com.ixtebex.settings.AppSettings;
import com.ixtebex.topview.KeyboardTopSectionView;
import config.RemoteConfig;
import remoteconfig.LocalConfigServer;
import voicesupport.GoogleAppComponents;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * Voice typing on the keyboard shows the voice bar over the top bar; picking English there starts
 * listening again in English, and what is recognised lands in the editor. An error with a popup
 * configured shows the error panel under the bar, drawn over the emoji row and the score banner,
 * whose button opens the page that fixes it. The top bar's speak button starts voice typing, or
 * without the microphone asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceBarTest {

    @Test
    public void voiceBarShowsWhileListeningAndPickingEnglishTypesTheResult() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = show(editText);
        KeyboardTopSectionView topSection = service.mKeyboardSwitcher.getRootView().findViewById(R.id.keyboardTopSectionView);
        assertTrue(labels(topSection.voiceBar).isEmpty());

        assertTrue(service.nativeVoiceTyping.beginVoiceTyping(false));
        recompose(service, topSection);
        assertTrue(VoiceTypingController.VoiceTypingHelper.getState().isRecognizing);
        SpeechRecognizer nativeRecognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        List<String> labels = labels(topSection.voiceBar);
        assertTrue(labels.toString(), labels.contains("English"));
        // The recognizer hears speech: the speaking animation shows while listening.
        assertTrue(tags(topSection.voiceBar).isEmpty());
        VoiceUiState ready = VoiceTypingController.VoiceTypingHelper.getState();
        service.nativeVoiceTyping.onBeginningOfSpeech();
        // Its animation never ends, so the main looper isn't run while it shows.
        topSection.voiceBar.disposeComposition();
        topSection.voiceBar.createComposition();
        measure(service.mKeyboardSwitcher.getRootView());
        assertTrue(tags(topSection.voiceBar).contains("voiceMicSpeaking"));
        VoiceTypingController.VoiceTypingHelper.setState(ready);
        recompose(service, topSection);

        click(topSection.voiceBar, "English");
        layout(service.mKeyboardSwitcher.getRootView());
        assertEquals(LanguageVariant.ENGLISH, VoiceTypingController.VoiceTypingHelper.getState().inputMode);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotSame(nativeRecognizer, recognizer);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello there")));
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("hello there ", editText.getText().toString());
        // The settings object outlives the test: the language goes back.
        AppSettings.instance.keyboardSettings.voiceVariant = LanguageVariant.NATIVE;
        hide(service, editText);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPopupErrorShowsItsPanelOverTheEmojiRowAndTheScoreBannerWhoseButtonOpensTheFix() throws Exception {
        RemoteConfig.defaults.put("voice_error_popup_config", "{\"7\": {\"title\": \"Voice typing needs an update\","
                + " \"body\": \"Update the speech app to type by voice.\", \"actionLabel\": \"Update\","
                + " \"actionUrl\": \"https://localhost/voice-update\"}}");
        // A score banner over the bottom of the top section, as the local config server serves it.
        RemoteConfig.defaults.put("cricket_score_banner", new JSONObject(new String(Files.readAllBytes(Paths.get(LocalConfigServer.DEFAULT_FILE))))
                .getJSONObject("params").getJSONObject("cricket_score_banner").getString("def"));
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = show(editText);
        KeyboardTopSectionView topSection = service.mKeyboardSwitcher.getRootView().findViewById(R.id.keyboardTopSectionView);
        assertTrue(service.nativeVoiceTyping.beginVoiceTyping(false));

        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        recompose(service, topSection);
        List<String> labels = labels(topSection.voiceBar);
        assertTrue(labels.toString(), labels.contains("Voice typing needs an update"));
        assertTrue(labels.toString(), labels.contains("Update the speech app to type by voice."));

        // The title and the button are drawn whole on the keyboard, as the bar alone draws them.
        View root = service.mKeyboardSwitcher.getRootView();
        Bitmap alone = draw(topSection.voiceBar);
        Bitmap whole = draw(root);
        int[] rootAt = new int[2], barAt = new int[2];
        root.getLocationInWindow(rootAt);
        topSection.voiceBar.getLocationInWindow(barAt);
        int dx = barAt[0] - rootAt[0], dy = barAt[1] - rootAt[1];
        for (String label : Arrays.asList("Voice typing needs an update", "Update")) {
            Rect bounds = bounds(topSection.voiceBar, label);
            for (int x = bounds.left; x < bounds.right; x++) {
                for (int y = bounds.top; y < bounds.bottom; y++) {
                    assertEquals(label + " at " + x + "," + y, alone.getPixel(x, y), whole.getPixel(x + dx, y + dy));
                }
            }
        }

        // A touch on the button opens the fix.
        Rect update = bounds(topSection.voiceBar, "Update");
        update.offset(dx, dy);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, update.exactCenterX(), update.exactCenterY(), 0));
        }
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://localhost/voice-update", opened.getDataString());
        RemoteConfig.defaults.remove("voice_error_popup_config");
        RemoteConfig.defaults.remove("cricket_score_banner");
        service.nativeVoiceTyping.cancelVoiceInput();
        hide(service, editText);
    }

    @Test
    public void theTopBarsSpeakButtonStartsVoiceTyping() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = show(editText);
        KeyboardTopSectionView topSection = service.mKeyboardSwitcher.getRootView().findViewById(R.id.keyboardTopSectionView);
        layout(service.mKeyboardSwitcher.getRootView());
        assertEquals(View.VISIBLE, topSection.speakButton.getVisibility());

        click(topSection.speakButton, "Speak");
        assertTrue(VoiceTypingController.VoiceTypingHelper.getState().isRecognizing);
        service.nativeVoiceTyping.cancelVoiceInput();
        hide(service, editText);
    }

    @Test
    public void theSpeakButtonWithoutTheMicrophoneOpensThePermissionScreen() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = show(editText);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        KeyboardTopSectionView topSection = service.mKeyboardSwitcher.getRootView().findViewById(R.id.keyboardTopSectionView);
        layout(service.mKeyboardSwitcher.getRootView());

        click(topSection.speakButton, "Speak");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeshPermissionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Manifest.permission.RECORD_AUDIO, opened.getStringExtra("permission"));
        assertTrue(!VoiceTypingController.VoiceTypingHelper.getState().isRecognizing);
        hide(service, editText);
    }

    /** The keyboard on the editor, its window shown, with the microphone allowed and a recognizer installed. */
    private static SoftKeyboard show(EditText editText) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(GoogleAppComponents.SPEECH_SERVICES_APP);
        shadowOf(app.getPackageManager()).addIntentFilterForService(GoogleAppComponents.SPEECH_SERVICES_APP,
                new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        SoftKeyboard service = TestKeyboard.startFor(editText);
        // As when the system shows the keyboard's window: its lifecycle resumes.
        service.onWindowShown();
        ((Activity) editText.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        idle();
        return service;
    }

    /** The settings object outlives the test: the voice prompt's record goes back; the window goes. */
    private static void hide(SoftKeyboard service, EditText editText) {
        AppSettings.instance.prefs.edit().remove("voice_prompt_last_shown").remove("voice_prompt_shown_count").commit();
        service.onWindowHidden();
        ((Activity) editText.getContext()).getWindowManager().removeViewImmediate(service.getWindow().getWindow().getDecorView());
    }

    /**
     * Robolectric keeps Compose's frame clock from the first Compose test of the run, so later ones
     * get no recomposition frames: the bar is composed anew, with the state as it is now.
     */
    private static void recompose(SoftKeyboard service, KeyboardTopSectionView topSection) {
        topSection.voiceBar.disposeComposition();
        topSection.voiceBar.createComposition();
        layout(service.mKeyboardSwitcher.getRootView());
    }

    private static List<SemanticsNode> nodes(View bar) {
        return SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) ((ViewGroup) bar).getChildAt(0)).getSemanticsOwner(), true, true);
    }

    private static List<String> labels(View bar) {
        List<String> labels = new ArrayList<>();
        for (SemanticsNode node : nodes(bar)) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text != null) labels.add(text.get(0).getText());
        }
        return labels;
    }

    private static List<String> tags(View bar) {
        List<String> tags = new ArrayList<>();
        for (SemanticsNode node : nodes(bar)) {
            String tag = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getTestTag());
            if (tag != null) tags.add(tag);
        }
        return tags;
    }

    private static void click(View bar, String label) {
        for (SemanticsNode node : nodes(bar)) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (text != null && onClick != null && text.get(0).getText().equals(label)) {
                onClick.getAction().invoke();
                return;
            }
        }
        throw new AssertionError("no " + label + " in " + labels(bar));
    }

    /** Where the bar's element with this text lies in the bar. */
    private static Rect bounds(View bar, String label) {
        for (SemanticsNode node : nodes(bar)) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text != null && text.get(0).getText().equals(label)) {
                androidx.compose.ui.geometry.Rect r = node.getBoundsInRoot();
                return new Rect((int) r.getLeft(), (int) r.getTop(), (int) r.getRight(), (int) r.getBottom());
            }
        }
        throw new AssertionError("no " + label + " in " + labels(bar));
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void layout(View root) {
        idle();
        measure(root);
        idle();
    }

    private static void measure(View root) {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
