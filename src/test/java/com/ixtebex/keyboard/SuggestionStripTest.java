package com.ixtebex.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.topview.KeyboardTopSectionView.SuggestionStrip;
import com.ixtebex.topview.typing.RevertSuggestionView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The suggestion strip as the keyboard started on an editor fills it while the user types. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionStripTest {

    static SuggestionStrip typeInTransliteration(SoftKeyboard service, String word) throws InterruptedException {
        TestKeyboard.showWindow(service);
        MainKeyboardView view = service.mKeyboardSwitcher.getMainKeyboardView();
        for (char c : word.toCharArray()) {
            KeyboardServiceTest.tap(view, c);
        }
        SuggestionStrip strip = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.suggestionStrip;
        for (int i = 0; i < 1500 && !(strip.getChildCount() > 0 && service.inputLogic.getSuggestedWords().willAutoCorrect
                && word.equals(service.inputLogic.getSuggestedWords().typedWordInfo.word)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return strip;
    }

    @Test
    public void spaceCommitsTheBoldTransliterationAndTheRevertPutsTheTypedWordBack() throws Exception {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        SuggestionStrip strip = typeInTransliteration(service, "namaskaram");
        TextView first = (TextView) strip.getChildAt(0);
        String bold = first.getText().toString();
        assertEquals(Typeface.DEFAULT_BOLD, first.getTypeface());
        assertNotEquals("namaskaram", bold);

        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), ' ');
        assertEquals(bold + " ", editText.getText().toString());

        // The strip now shows the revert view with the typed word; a tap reverts the autocorrection.
        RevertSuggestionView revert = (RevertSuggestionView) strip.getChildAt(0);
        assertEquals("namaskaram", ((TextView) revert.findViewById(R.id.tvLabel)).getText().toString());
        revert.findViewById(R.id.flItem).performClick();
        assertEquals("namaskaram ", editText.getText().toString());
    }
}
