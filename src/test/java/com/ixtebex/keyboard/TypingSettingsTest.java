package com.ixtebex.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.actions2.InputLayoutMode;
import app.keyboardlayout.KeyboardLayoutType;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.inputlayout.InputLayouts;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import keys.KeyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Typing and Gestures screens' settings as the keyboard started on an editor follows them. */
@RunWith(RobolectricTestRunner.class)
public class TypingSettingsTest {

    private static void setPref(String key, Object value) {
        android.content.SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putBoolean(key, (Boolean) value);
        }
        editor.commit();
    }

    /** Holds the key down for the given time, moving by dx before the release. */
    public static void hold(MainKeyboardView view, int code, long millis, int dx) {
        KeyInfo key = view.getKeyboard().getKeyByCode(code);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, key.x + 2, key.y + 2, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, key.x + 2 + dx, key.y + 2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.onTouchEvent(MotionEvent.obtain(now, now + millis, MotionEvent.ACTION_UP, key.x + 2 + dx, key.y + 2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void withSelectSuggestionWithSpaceOffSpaceCommitsTheTypedWord() throws Exception {
        setPref("auto_replace", false);
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        SuggestionStripTest.typeInTransliteration(service, "namaskaram");
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), ' ');
        assertEquals("namaskaram ", editText.getText().toString());
    }

    @Test
    public void withDoubleSpacePeriodOnTwoSpacesAfterAWordGiveAFullStop() {
        setPref("pref_key_use_double_space_period", true);
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        MainKeyboardView view = service.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardServiceTest.tap(view, InputLayouts.CODE_LANGUAGE_KEY);
        try {
            for (int code : new int[] {'h', 'i', ' ', ' '}) {
                KeyboardServiceTest.tap(view, code);
            }
            assertEquals("hi. ", editText.getText().toString());
        } finally {
            KeyboardServiceTest.tap(view, InputLayouts.CODE_LANGUAGE_KEY);
        }
    }

    @Test
    public void withNextWordSuggestionsOffNoPredictionsFollowAWord() throws Exception {
        setPref("next_word_suggestions", false);
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        SuggestionStripTest.typeInTransliteration(service, "ente").getChildAt(0).performClick();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals("എന്റെ ", editText.getText().toString());
        assertTrue(service.inputLogic.getSuggestedWords().isEmpty());
    }

    @Test
    public void withNativePredictionOffTheNativeLayoutsStripHasNoCompletions() throws Exception {
        setPref("smart_prediction", false);
        com.ixtebex.settings.AppSettings.prefs.edit().putInt("default_input_layout", 2).commit();
        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        try {
            SuggestionStripTest.typeInTransliteration(service, "\u0d28\u0d2e");
            assertEquals(1, service.inputLogic.getSuggestedWords().size());
        } finally {
            com.ixtebex.settings.AppSettings.prefs.edit().remove("default_input_layout").commit();
        }
    }

    @Test
    public void withTrackPadOffASlideOnSpaceTypesASpaceAndTheLongPressWaitsForTheSetDelay() {
        setPref("pref_space_track_pad", false);
        setPref("longpress_timeout", 1000);
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        MainKeyboardView view = service.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardServiceTest.tap(view, 'a');
        hold(view, ' ', 600, -view.getKeyboard().getKeyByCode(' ').width / 2);
        assertTrue(editText.getText().toString().endsWith(" "));
        assertTrue(!service.dialogManager.isShowing(dialogs.DialogType.InputMethodSwitcher));
    }

    @Test
    public void aLongPressOnTheLanguageKeyOpensTheLayoutPickerWhoseNamedItemsSwitchLayouts() {
        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        MainKeyboardView view = service.mKeyboardSwitcher.getMainKeyboardView();
        hold(view, InputLayouts.CODE_LANGUAGE_KEY, 1000, 0);
        // The release does not toggle the language.
        assertTrue(InputLayouts.isTransliterationEnabled());
        assertEquals(View.VISIBLE, service.layoutChooserController.menuView.getVisibility());

        LinearLayout menu = service.layoutChooserController.menuView.inflate(LinearLayout.class);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            names.add(((TextView) menu.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("English", "abc \u279e Malayalam", "Handwriting", "Native layout", "Native layout 2"), names);
        menu.getChildAt(names.indexOf("Handwriting")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            assertEquals(KeyboardLayoutType.HANDWRITING, InputLayouts.getCurrent());
        } finally {
            service.onLanguageKeyLongPressed();
            menu.getChildAt(InputLayoutMode.getEntries().indexOf(InputLayoutMode.TRANSLITERATION)).performClick();
        }
    }
}
