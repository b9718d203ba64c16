package com.ixtebex.stickers.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.inputlayout.InputLayouts;
import com.ixtebex.keyboard.KeyboardServiceTest;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import settings.Settings;

/** Stickers named like the word just typed show as a strip over the keyboard; touched, it expands, and a touched sticker is sent; a touch beside them dismisses them. */
@RunWith(RobolectricTestRunner.class)
public class StickerSuggestionsTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aTypedWordsStickersExpandFromTheStripAndATouchedOneReachesTheEditor() throws Exception {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stickers");
        folder.mkdirs();
        for (String name : new String[] {"love_1.png", "love_2.png", "sun_morning.png"}) {
            Files.copy(Paths.get("stubs/remoteconfig/media/sun.png"), new File(folder, name).toPath());
        }
        EditText editor = TestKeyboard.newEditor();
        List<String> received = new ArrayList<>();
        editor.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
            received.add(payload.getClip().getDescription().getMimeType(0));
            return null;
        });
        SoftKeyboard service = TestKeyboard.startFor(editor);
        Window window = TestKeyboard.addWindow(service, editor);
        MainKeyboardView keys = service.mKeyboardSwitcher.getMainKeyboardView();
        LazyView suggestions = service.mKeyboardSwitcher.inputViewHolder.stickerSuggestionView;
        KeyboardServiceTest.tap(keys, InputLayouts.CODE_LANGUAGE_KEY);
        try {
            // With the setting off, a matching word shows nothing.
            Settings.instance.prefs.edit().putBoolean("sticker_suggestions", false).commit();
            for (char c : "love".toCharArray()) {
                KeyboardServiceTest.tap(keys, c);
            }
            selectionUpdated(service, editor);
            assertEquals(View.GONE, suggestions.getVisibility());

            Settings.instance.prefs.edit().putBoolean("sticker_suggestions", true).commit();
            KeyboardServiceTest.tap(keys, -5);
            KeyboardServiceTest.tap(keys, 'e');
            selectionUpdated(service, editor);
            StickerSuggestionsView strip = suggestions.getInflatedView(StickerSuggestionsView.class);
            assertEquals(2, strip.getChildCount());
            touch(service, strip.getChildAt(0));
            assertTrue(service.stickerSuggestions.isExpanded());
            // A touch outside the expanded stickers dismisses them; the word typed again shows them.
            touch(service, suggestions);
            assertEquals(View.GONE, suggestions.getVisibility());
            KeyboardServiceTest.tap(keys, -5);
            KeyboardServiceTest.tap(keys, 'e');
            selectionUpdated(service, editor);
            touch(service, strip.getChildAt(0));

            touch(service, strip.getChildAt(1));
            for (int i = 0; i < 500 && received.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, received.size());
            assertEquals(View.GONE, suggestions.getVisibility());
        } finally {
            KeyboardServiceTest.tap(keys, InputLayouts.CODE_LANGUAGE_KEY);
        }
    }

    /** As the system tells the keyboard of the editor's selection after the keys' edits. */
    private static void selectionUpdated(SoftKeyboard service, EditText editor) {
        Editable text = editor.getText();
        service.onUpdateSelection(text.length() - 1, text.length() - 1, text.length(), text.length(),
                BaseInputConnection.getComposingSpanStart(text), BaseInputConnection.getComposingSpanEnd(text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the view's middle, at a point the keyboard's window takes touches at. */
    private static void touch(SoftKeyboard service, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        InputMethodService.Insets insets = new InputMethodService.Insets();
        service.onComputeInsets(insets);
        assertTrue(x + "," + y, insets.touchableRegion.contains((int) x, (int) y));
        View decor = service.getWindow().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
