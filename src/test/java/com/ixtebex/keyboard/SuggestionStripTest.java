package com.ixtebex.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InlineSuggestion;
import android.view.inputmethod.InlineSuggestionInfo;
import android.view.inputmethod.InlineSuggestionsRequest;
import android.view.inputmethod.InlineSuggestionsResponse;
import android.widget.inline.InlinePresentationSpec;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.autofill.AutoFillSuggestionsView;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.topview.KeyboardTopSectionView;
import com.ixtebex.topview.KeyboardTopSectionView.SuggestionStrip;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;
import com.ixtebex.topview.typing.RevertSuggestionView;

import dalnevia.NativeWordSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import words.SuggestedWords;

/** The suggestion strip as the keyboard started on an editor fills it while the user types. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionStripTest {

    public static SuggestionStrip typeInTransliteration(SoftKeyboard service, String word) throws InterruptedException {
        TestKeyboard.showWindow(service);
        MainKeyboardView view = service.mKeyboardSwitcher.getMainKeyboardView();
        for (char c : word.toCharArray()) {
            KeyboardServiceTest.tap(view, c);
        }
        SuggestionStrip strip = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.suggestionStrip;
        for (int i = 0; i < 1500 && !(strip.getChildCount() > 0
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

    @Test
    public void pickingTheTypedWordRightAfterItsAutocorrectionLeavesOneSpace() throws Exception {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        typeInTransliteration(service, "namaskaram");
        SuggestedWords.SuggestedWordInfo typed = service.inputLogic.getSuggestedWords().typedWordInfo;
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), ' ');
        service.pickSuggestion(typed);
        assertEquals("namaskaram ", editText.getText().toString());
    }

    @Test
    public void theRevertIsOfferedOnlyWhileItsWordCanBeReverted() throws Exception {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        SuggestionStrip strip = typeInTransliteration(service, "namaskaram");
        String bold = ((TextView) strip.getChildAt(0)).getText().toString();
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), ' ');
        // A new word: the strip shows its suggestions, not the revert of the word before.
        typeInTransliteration(service, "namaskaram");
        assertEquals(bold + " namaskaram", editText.getText().toString());
        assertFalse(hasRevert(strip));
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), ' ');
        assertTrue(hasRevert(strip));
        // A delete into the separator and the corrected word: nothing is left to revert.
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), -5);
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), -5);
        assertFalse(hasRevert(strip));
        // Deleted to an empty field, the feature row shows.
        while (editText.length() > 0) {
            KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), -5);
        }
        assertEquals(0, strip.getChildCount());
        assertEquals(View.VISIBLE, service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.featureRow.getVisibility());
    }

    private static boolean hasRevert(SuggestionStrip strip) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i) instanceof RevertSuggestionView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aLongPressedUserWordIsRemovedOnceConfirmed() throws Exception {
        UserNativeWordStore.Companion.getInstance().preferences.edit().putString("enikku", "എനിക്ക്").commit();
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        SuggestionStrip strip = typeInTransliteration(service, "enikku");
        TextView userWord = (TextView) strip.getChildAt(0);
        assertEquals("എനിക്ക്", userWord.getText().toString());

        userWord.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(UserNativeWordStore.Companion.getInstance().getNativeWord("enikku"));
        assertTrue(new NativeWordSource(service).find("enikku").isEmpty());
    }

    @Test
    public void tappingASuggestionCommitsItWithASpace() throws Exception {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        SuggestionStrip strip = typeInTransliteration(service, "njan");
        String third = ((TextView) strip.getChildAt(2)).getText().toString();
        strip.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(third + " ", editText.getText().toString());
    }

    @Test
    public void theStripsAddWordOpensTheWordEntryWithTheTypedWord() throws Exception {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        SuggestionStrip strip = typeInTransliteration(service, "vaakku");
        TextView add = (TextView) strip.getChildAt(strip.getChildCount() - 1);
        assertEquals(service.getString(R.string.add_native_word), add.getText().toString());
        add.performClick();

        Intent intent = shadowOf(service).getNextStartedActivity();
        assertEquals(UserNativeWordEntryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("vaakku", intent.getStringExtra("en_word"));
        assertTrue(intent.getBooleanExtra("is_from_keyboard", false));
        // Through vellabex.viewholders.AddNativeWordClickListener: the click and the opened screen are logged.
        assertEquals(java.util.Arrays.asList("add_new_word_button_clicked", "add_new_native_word_opened"),
                org.robolectric.shadows.ShadowLog.getLogsForTag("FA").stream().map(l -> l.msg.split("[ ,]")[2])
                        .filter(name -> name.startsWith("add_new")).collect(Collectors.toList()));
    }

    @Test
    public void autofillIsAskedForInlineSuggestionsSizedForTheStrip() {
        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        InlineSuggestionsRequest request = service.onCreateInlineSuggestionsRequest(new Bundle());
        assertEquals(6, request.getMaxSuggestionCount());
        android.util.DisplayMetrics metrics = service.getResources().getDisplayMetrics();
        assertEquals(new android.util.Size(metrics.widthPixels, metrics.heightPixels / 10),
                request.getInlinePresentationSpecs().get(0).getMaxSize());
    }

    @Test
    public void autofillsInlineSuggestionsTakeTheWordsPlaceInTheTopSectionUntilCleared() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        // The system shows the input window; here the editor's activity's window manager does.
        ((android.app.Activity) editText.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new android.view.WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        KeyboardTopSectionView section = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView;
        InlinePresentationSpec spec = new InlinePresentationSpec.Builder(new Size(0, 0), new Size(300, 60)).build();
        List<InlineSuggestion> chips = new ArrayList<>();
        for (String hint : new String[] {"emailAddress", "password"}) {
            chips.add(InlineSuggestion.newInlineSuggestion(InlineSuggestionInfo.newInlineSuggestionInfo(spec,
                    InlineSuggestionInfo.SOURCE_AUTOFILL, new String[] {hint}, InlineSuggestionInfo.TYPE_SUGGESTION, false)));
        }

        assertTrue(service.onInlineSuggestionsResponse(new InlineSuggestionsResponse(chips)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AutoFillSuggestionsView view = (AutoFillSuggestionsView) section.autoFillViewCache.get(AutoFillSuggestionsView.class, false);
        assertEquals(chips, view.getItems().stream().map(item -> item.suggestion).collect(Collectors.toList()));
        assertEquals(View.VISIBLE, section.autoFillRow.getVisibility());
        assertEquals(View.INVISIBLE, section.suggestionStrip.getVisibility());
        assertEquals(View.GONE, section.featureRow.getVisibility());

        assertTrue(service.onInlineSuggestionsResponse(new InlineSuggestionsResponse(new ArrayList<>())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(section.autoFillState.getItems().isEmpty());
        assertEquals(View.GONE, section.autoFillRow.getVisibility());
        assertEquals(View.VISIBLE, section.suggestionStrip.getVisibility());
    }

    @Test
    public void onTheNativeLayoutTheStripCompletesTheNativeWord() throws Exception {
        com.ixtebex.settings.AppSettings.prefs.edit().putInt("default_input_layout", 2).commit();
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        try {
            SuggestionStrip strip = typeInTransliteration(service, "\u0d28\u0d2e");
            String second = ((TextView) strip.getChildAt(1)).getText().toString();
            assertTrue(second, second.startsWith("\u0d28\u0d2e") && second.length() > 2);
        } finally {
            com.ixtebex.settings.AppSettings.prefs.edit().remove("default_input_layout").commit();
        }
    }

    @Test
    public void inEnglishTheStripCompletesTheTypedWordFromTheDictionary() throws Exception {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        MainKeyboardView view = service.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardServiceTest.tap(view, com.ixtebex.inputlayout.InputLayouts.CODE_LANGUAGE_KEY);
        try {
            SuggestionStrip strip = typeInTransliteration(service, "tha");
            assertEquals("tha", ((TextView) strip.getChildAt(0)).getText().toString());
            assertEquals("that", ((TextView) strip.getChildAt(1)).getText().toString());
        } finally {
            KeyboardServiceTest.tap(view, com.ixtebex.inputlayout.InputLayouts.CODE_LANGUAGE_KEY);
        }
    }
}
