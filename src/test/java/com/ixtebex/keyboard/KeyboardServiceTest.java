package com.ixtebex.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import app.keyboardlayout.KeyboardLayoutType;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.inputlayout.InputLayouts;
import com.ixtebex.settings.AppSettings;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import keys.KeyInfo;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import ui.KeyboardBinding;

/**
 * The keyboard service bound to an editor, typing through the keyboard view's touches.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {

    public static void tap(MainKeyboardView view, int code) {
        KeyInfo key = view.getKeyboard().getKeyByCode(code);
        assertNotNull("no key " + code, key);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, key.x + 2, key.y + 2, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, key.x + 2, key.y + 2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void typesWithShiftDeleteAndEnter() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        MainKeyboardView view = service.mKeyboardSwitcher.getMainKeyboardView();
        // In English: in transliteration, space commits the transliterated word.
        tap(view, InputLayouts.CODE_LANGUAGE_KEY);
        tap(view, -1);
        tap(view, 'H');
        tap(view, 'i');
        tap(view, 'x');
        tap(view, -5);
        tap(view, ' ');
        tap(view, 10);
        assertEquals("Hi \n", editText.getText().toString());
        tap(view, InputLayouts.CODE_LANGUAGE_KEY);
    }

    @Test
    public void languageKeyTogglesTransliterationAndEnglish() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        SharedPreferences prefs = AppSettings.INSTANCE.getPrefs();
        assertEquals(true, InputLayouts.isTransliterationEnabled());
        tap(service.mKeyboardSwitcher.getMainKeyboardView(), InputLayouts.CODE_LANGUAGE_KEY);
        assertEquals(KeyboardLayoutType.LATIN, InputLayouts.getCurrent());
        assertEquals(false, InputLayouts.isTransliterationEnabled());
        assertEquals(false, prefs.getBoolean("manglish_mode", true));
        tap(service.mKeyboardSwitcher.getMainKeyboardView(), InputLayouts.CODE_LANGUAGE_KEY);
        assertEquals(true, InputLayouts.isTransliterationEnabled());
        assertEquals(true, prefs.getBoolean("manglish_mode", false));
    }

    @Test
    public void keysVibrateForTheSetDuration() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("vibrate", true).putInt("vibrate_level", 25).commit();
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        tap(service.mKeyboardSwitcher.getMainKeyboardView(), 'a');
        Vibrator vibrator = (Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(25, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void hardwareKeysType() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        TestKeyboard.showWindow(service);
        for (int code : new int[] {KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_K}) {
            service.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
            service.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        assertEquals("ok", editText.getText().toString());
    }

    @Test
    public void symbolsPageHeldDeleteAndEditorAction() {
        EditText editText = TestKeyboard.newEditor();
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        int[] action = {0};
        editText.setOnEditorActionListener((v, id, event) -> (action[0] = id) != 0);
        SoftKeyboard service = TestKeyboard.startFor(editText);
        MainKeyboardView view = service.mKeyboardSwitcher.getMainKeyboardView();
        for (int code : new int[] {-3, '1', '#', -3, 'a'}) {
            tap(view, code);
        }
        assertEquals("1#a", editText.getText().toString());

        KeyInfo delete = view.getKeyboard().getKeyByCode(-5);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, delete.x + 2, delete.y + 2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.onTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, delete.x + 2, delete.y + 2, 0));
        assertEquals("", editText.getText().toString());

        tap(view, 10);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inAWindowAtTheDisplaysSizeTheKeysSitAtItsBottomAndTheAppAboveStaysInView() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        // The system shows the input window over the editor's activity, laid out at the display's size.
        Window window = TestKeyboard.addWindow(service, editText);
        KeyboardBinding binding = service.mKeyboardSwitcher.inputViewHolder;
        int[] frameAt = new int[2];
        binding.mainKeyboardFrame.root.getLocationInWindow(frameAt);
        assertEquals(window.getDecorView().getHeight(), frameAt[1] + binding.mainKeyboardFrame.root.getHeight());

        InputMethodService.Insets insets = new InputMethodService.Insets();
        service.onComputeInsets(insets);
        int top = binding.keyboardTopSectionView.getTop();
        assertTrue(top > 0);
        assertEquals(top, insets.visibleTopInsets);
        assertEquals(top, insets.contentTopInsets);
        assertFalse(insets.touchableRegion.contains(10, top / 2));
        // The keyboard's background is drawn behind the top section, not in the free room above.
        Bitmap drawn = Bitmap.createBitmap(window.getDecorView().getWidth(), window.getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
        window.getDecorView().draw(new Canvas(drawn));
        assertEquals(0xFF, Color.alpha(drawn.getPixel(1, top + 1)));
        assertEquals(0, Color.alpha(drawn.getPixel(1, top - 1)));

        touchSpaceThroughTheWindow(service, window, insets);
        assertTrue(editText.getText().toString(), editText.getText().toString().endsWith(" "));
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    public void inALandscapeWindowTheTopSectionShowsAboveTheKeysAndEveryRowTypes() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        // As showWindow asks for the input, which evaluates the fullscreen mode again.
        ReflectionHelpers.setField(service, "mShowInputRequested", true);
        service.updateFullscreenMode();
        Window window = TestKeyboard.addWindow(service, editText);
        assertTrue(service.isFullscreenMode());
        // The top section lies inside the wrapped root, and the insets' top is its top in the window.
        View section = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView;
        assertTrue(section.getTop() >= 0);
        int[] sectionAt = new int[2];
        section.getLocationInWindow(sectionAt);
        InputMethodService.Insets insets = new InputMethodService.Insets();
        service.onComputeInsets(insets);
        assertEquals(sectionAt[1], insets.visibleTopInsets);

        touchSpaceThroughTheWindow(service, window, insets);
        assertEquals(" ", editText.getText().toString());
    }

    /** Touches the space key through the window's decor view, at a point the touchable region must contain. */
    private static void touchSpaceThroughTheWindow(SoftKeyboard service, Window window, InputMethodService.Insets insets) {
        MainKeyboardView keys = service.mKeyboardSwitcher.getMainKeyboardView();
        KeyInfo space = keys.getKeyboard().getKeyByCode(' ');
        int[] keysAt = new int[2];
        keys.getLocationInWindow(keysAt);
        float x = keysAt[0] + space.x + 2, y = keysAt[1] + space.y + 2;
        assertTrue(insets.touchableRegion.contains((int) x, (int) y));
        long now = SystemClock.uptimeMillis();
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
