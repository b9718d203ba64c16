package app.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.actions2.InputLayoutMode;
import app.prediction.Suggestions;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.google.mlkit.vision.digitalink.DigitalInkRecognition;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.inputlayout.InputLayouts;
import com.ixtebex.keyboard.KeyboardServiceTest;
import com.ixtebex.keyboard.SuggestionStripTest;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.keyboard.TypingSettingsTest;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.settings.AppSettings;

import java.time.Duration;
import inputconnection.EditorConnection;

import java.util.Arrays;

import layout.KeyboardId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import wordstats.WordStats;

import words.SuggestedWords;

/** The handwriting layout from the keyboard's start: the canvas, the model download, recognition. */
@RunWith(RobolectricTestRunner.class)
public class HandwritingModeTest {
    /** No candidates, and the default layout again for the tests that follow. */
    @After
    public void noCandidates() {
        DigitalInkRecognition.setResults(null);
        AppSettings.prefs.edit().remove("default_input_layout").commit();
    }

    @Test
    public void typedWordsAtAWordBoundaryAreClassedNativeOrEnglishAndCounted() {
        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        EditorConnection editor = new EditorConnection(service.getCurrentInputConnection());
        WordStats stats = WordStats.getInstance();
        int nativeWords = stats.nativeWords;
        int englishWords = stats.englishWords;

        service.getCurrentInputConnection().commitText("\u0d28\u0d2e\u0d38\u0d4d\u0d15\u0d3e\u0d30\u0d02 ", 1);
        assertEquals(Boolean.TRUE, HandwritingController.TypedWordChecker.classifyTypedWord("\u0d28\u0d2e\u0d38\u0d4d\u0d15\u0d3e\u0d30\u0d02 ", editor));
        service.getCurrentInputConnection().commitText("xcat", 1);
        // "cat" inside "xcat" is no word of its own.
        assertNull(HandwritingController.TypedWordChecker.classifyTypedWord("cat", editor));
        service.getCurrentInputConnection().commitText(" dog", 1);
        assertEquals(Boolean.FALSE, HandwritingController.TypedWordChecker.classifyTypedWord("dog", editor));

        assertEquals(nativeWords + 1, stats.nativeWords);
        assertEquals(englishWords + 1, stats.englishWords);
    }

    @Test
    public void handwritingCardGivesTheKeyboardItsCanvasAndTheDownloadError() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View cards = activity.findViewById(R.id.cvItems);
        // The second row starts with the handwriting card.
        tap(cards, cards.getWidth() * 0.25f, 260 * activity.getResources().getDisplayMetrics().density);
        assertEquals(1, AppSettings.prefs.getInt("default_input_layout", -1));

        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        ShadowLooper.idleMainLooper();

        assertEquals(KeyboardId.MODE_HANDWRITING, service.mKeyboardSwitcher.getKeyboard().id.mode);
        HandwritingController handwriting = service.handwritingController;
        assertEquals(View.VISIBLE, handwriting.overlayView.getVisibility());
        // No model can be downloaded here: the panel ends on the error view.
        assertEquals(View.VISIBLE, handwriting.binding.errorLayout.getVisibility());
        assertEquals(View.GONE, handwriting.binding.downloadLayout.getVisibility());
    }

    @Test
    public void writtenWordsGoToRecognitionThenTheStripAndTheEditor() {
        AppSettings.prefs.edit().putInt("default_input_layout", 1).commit();
        EditText editor = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editor);
        showInputWindow(service, editor);
        HandwritingController handwriting = service.handwritingController;
        ViewGroup strip = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.suggestionStrip;

        // Without a model recognition answers NOT_FOUND: no words, no crash.
        write(handwriting);
        assertEquals("", firstWord(strip));

        DigitalInkRecognition.setResults(Arrays.asList("നമസ്കാരം", "നമസ്കാരം!"));
        write(handwriting);
        assertEquals("നമസ്കാരം", firstWord(strip));
        strip.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("നമസ്കാരം", editor.getText().toString().trim());

        // After a native letter the candidates are cleaned up: spaces inside go, doubles and blanks too.
        service.getCurrentInputConnection().commitText("ന", 1);
        DigitalInkRecognition.setResults(Arrays.asList("നമ സ്കാരം", "നമസ്കാരം", " "));
        write(handwriting);
        SuggestedWords words = service.inputLogic.getSuggestedWords();
        assertEquals(1, words.size());
        assertEquals("നമസ്കാരം", firstWord(strip));
        assertTrue(((Suggestions.Suggestion) words.suggestions.get(0)).prediction.isHandwriting());
    }

    @Test
    public void aWordWrittenRightAfterATransliteratedOneGoesAfterIt() throws Exception {
        EditText editor = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editor);
        SuggestionStripTest.typeInTransliteration(service, "amma");
        MainKeyboardView keys = service.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardServiceTest.tap(keys, ' ');
        assertEquals("അമ്മ ", editor.getText().toString());

        TypingSettingsTest.hold(keys, InputLayouts.CODE_LANGUAGE_KEY, 1000, 0);
        LinearLayout menu = service.layoutChooserController.menuView.inflate(LinearLayout.class);
        menu.getChildAt(InputLayoutMode.getEntries().indexOf(InputLayoutMode.HANDWRITING)).performClick();
        showInputWindow(service, editor);
        DigitalInkRecognition.setResults(Arrays.asList("വീട്", "വീടു"));
        write(service.handwritingController);
        service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.suggestionStrip.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("അമ്മ വീട് ", editor.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aFingerOnTheToolbarsCloseGoesBackToTheLetterKeys() {
        AppSettings.prefs.edit().putInt("default_input_layout", 1).commit();
        EditText editor = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editor);
        View window = TestKeyboard.addWindow(service, editor).getDecorView();
        assertEquals(KeyboardId.MODE_HANDWRITING, service.mKeyboardSwitcher.getKeyboard().id.mode);

        View close = service.handwritingController.binding.closeButton;
        int[] at = new int[2];
        close.getLocationInWindow(at);
        tap(window, at[0] + close.getWidth() / 2f, at[1] + close.getHeight() / 2f);
        assertTrue(service.mKeyboardSwitcher.getKeyboard().id.isAlphabetKeyboard());
    }

    /** The system shows the input window; here the editor's window manager does, and lays it out. */
    private static void showInputWindow(SoftKeyboard service, EditText editor) {
        ((Activity) editor.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        ShadowLooper.idleMainLooper();
        View inputView = service.mKeyboardSwitcher.getInputView();
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
    }

    private static String firstWord(ViewGroup strip) {
        View first = strip.getChildAt(0);
        return first instanceof TextView && first.getVisibility() == View.VISIBLE ? ((TextView) first).getText().toString() : "";
    }

    /** One stroke on the canvas, then the pause that ends a word. */
    private static void write(HandwritingController handwriting) {
        View canvas = handwriting.overlayView;
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 160, 60, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 50, 0));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        shadowOf(((Handler) handwriting.session.handler.getValue()).getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
