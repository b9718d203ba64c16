package com.ixtebex.clipboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import clipboard.ClipboardActionListener;
import clipboard.ClipboardStorage;

import config.RemoteConfig;

import id.ClipExtraction;

import keys.KeyInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The clipboard page of the keyboard, opened from the top bar's clipboard button. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardPageTest {
    private EditText editText;
    private SoftKeyboard service;
    private View inputView;

    private void startKeyboard() {
        // The app is set up once for all tests, and its clip storage with it: each test starts empty.
        ClipboardStorage.Holder.getInstance().savedItems.clear();
        ClipboardStorage.Holder.getInstance().historyItems.clear();
        // FileProvider keeps the roots it read in a static cache, which would name an earlier test's folders.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new EditText(activity);
        activity.setContentView(editText);
        service = Robolectric.buildService(SoftKeyboard.class).create().get();
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(editText.onCreateInputConnection(info), info);
        inputView = service.onCreateInputView();
        service.setInputView(inputView);
        service.onStartInputView(info, false);
        activity.getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        layout();
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    private void type(int... codes) {
        MainKeyboardView keys = service.mKeyboardSwitcher.getMainKeyboardView();
        for (int code : codes) {
            KeyInfo key = keys.getKeyboard().getKeyByCode(code);
            long now = SystemClock.uptimeMillis();
            keys.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, key.x + 2, key.y + 2, 0));
            keys.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, key.x + 2, key.y + 2, 0));
            layout();
        }
    }

    /** Taps the clipboard button, the fourth of the top bar's features. */
    private ClipboardView openClipboard() {
        View featureRow = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.featureRow;
        float x = featureRow.getWidth() * 3.5f / service.topViewController.featureButtons.size();
        float y = featureRow.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        featureRow.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        featureRow.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        layout();
        return (ClipboardView) inputView.findViewById(R.id.clipboardView).findViewById(R.id.scrollView).getParent();
    }

    @Test
    public void copiedTextIsListedAndATapPastesIt() {
        startKeyboard();
        copy("first copy");
        copy("second copy");
        ClipboardView page = openClipboard();
        RecyclerView clips = page.findViewById(R.id.clipsList);

        assertEquals("second copy", page.state.clips.get(0).content.text);
        clips.getChildAt(1).findViewById(R.id.clipCard).performClick();
        assertEquals("first copy", editText.getText().toString());

        page.findViewById(R.id.btnClipboardBack).performClick();
        assertTrue(service.mKeyboardSwitcher.isKeyboardPanelShown());
    }

    @Test
    public void aLongPressSelectsAClipAndTheHeadersCloseLeavesActionMode() {
        startKeyboard();
        copy("gone");
        copy("kept");
        ClipboardView page = openClipboard();
        RecyclerView clips = page.findViewById(R.id.clipsList);
        clips.getChildAt(0).findViewById(R.id.clipCard).performLongClick();
        layout();
        assertEquals("kept", page.state.highlightedClip.content.text);
        assertEquals(View.VISIBLE, clips.getChildAt(0).findViewById(R.id.actionsBar).getVisibility());
        assertEquals(0.2f, clips.getChildAt(1).getAlpha(), 0f);

        page.findViewById(R.id.btnClipboardCloseActionMode).performClick();
        assertEquals(null, page.state.highlightedClip);
        assertEquals(View.GONE, page.findViewById(R.id.btnClipboardCloseActionMode).getVisibility());

        clips.getChildAt(1).findViewById(R.id.clipCard).performLongClick();
        layout();
        clips.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        layout();
        assertEquals(1, page.state.clips.size());
        assertEquals("kept", ClipboardStorage.Holder.getInstance().historyItems.get(0).text);
    }

    /** In the new clipboard a code found in a copied text has a chip that pastes it; quick paste pastes the clip. */
    @Test
    public void aCodeFoundInACopiedClipIsPastedFromItsChip() {
        RemoteConfig.defaults.put("clipboard_extraction_enabled", true);
        RemoteConfig.defaults.put("new_clipboard_enabled", true);
        try {
            startKeyboard();
            copy("Your code is 482913, call +91 98765 43210, mail me@site.in, see www.site.in");
            ViewGroup row = (ViewGroup) ((RecyclerView) openClipboard().findViewById(R.id.clipsList)).getChildAt(0);
            ViewGroup chips = row.findViewById(R.id.extractedChipsContainer);

            // Three chips and one that counts the rest.
            assertEquals(4, chips.getChildCount());
            assertEquals("482913", ((TextView) chips.getChildAt(0).findViewById(R.id.tvExtractedClipText)).getText().toString());
            chips.getChildAt(0).performClick();
            assertEquals("482913", editText.getText().toString());

            editText.setText("");
            row.findViewById(R.id.btnSyreLor).performClick();
            assertEquals("Your code is 482913, call +91 98765 43210, mail me@site.in, see www.site.in", editText.getText().toString());

            // The "more" chip opens the clip: each item found gets a card, which pastes it.
            chips.getChildAt(3).performClick();
            layout();
            ViewGroup cards = row.findViewById(R.id.extractedCardsContainer);
            assertEquals(4, cards.getChildCount());
            editText.setText("");
            cards.getChildAt(1).performClick();
            assertEquals("+91 98765 43210", editText.getText().toString());
        } finally {
            RemoteConfig.defaults.remove("clipboard_extraction_enabled");
            RemoteConfig.defaults.remove("new_clipboard_enabled");
        }
    }

    /** With extraction on in the old clipboard, a highlighted clip's action bar offers paste in place of edit. */
    @Test
    public void theActionBarPastesAClipWhenExtractionIsOn() {
        RemoteConfig.defaults.put("clipboard_extraction_enabled", true);
        try {
            startKeyboard();
            copy("call 98765 43210");
            View row = ((RecyclerView) openClipboard().findViewById(R.id.clipsList)).getChildAt(0);
            row.findViewById(R.id.clipCard).performLongClick();
            layout();

            assertEquals(View.GONE, row.findViewById(R.id.btnEdit).getVisibility());
            row.findViewById(R.id.btnPaste).performClick();
            assertEquals("call 98765 43210", editText.getText().toString());
        } finally {
            RemoteConfig.defaults.remove("clipboard_extraction_enabled");
        }
    }

    /** In the new clipboard the text of a highlighted clip can be selected, and the header pastes the selection. */
    @Test
    public void theSelectedPartOfAHighlightedClipIsPasted() {
        RemoteConfig.defaults.put("clipboard_extraction_enabled", true);
        RemoteConfig.defaults.put("new_clipboard_enabled", true);
        try {
            startKeyboard();
            copy("meet at the north gate");
            ClipboardView page = openClipboard();
            RecyclerView clips = page.findViewById(R.id.clipsList);
            clips.getChildAt(0).findViewById(R.id.clipCard).performLongClick();
            layout();
            TextView text = clips.getChildAt(0).findViewById(R.id.tvClipText);
            assertTrue(text.isTextSelectable());
            View pasteSelected = page.findViewById(R.id.btnClipboardPasteSelected);
            Selection.setSelection((Spannable) text.getText(), 12);
            assertEquals(0.4f, pasteSelected.getAlpha(), 0f);
            Selection.setSelection((Spannable) text.getText(), 12, 22);
            assertEquals(1f, pasteSelected.getAlpha(), 0f);

            page.findViewById(R.id.btnClipboardPasteSelected).performClick();
            assertEquals("north gate", editText.getText().toString());
            assertEquals(null, page.state.highlightedClip);
        } finally {
            RemoteConfig.defaults.remove("clipboard_extraction_enabled");
            RemoteConfig.defaults.remove("new_clipboard_enabled");
        }
    }

    @Test
    public void theHeaderStaysAtTheTopWhileTheClipsScroll() {
        startKeyboard();
        for (int i = 0; i < 30; i++) {
            copy("clip " + i);
        }
        ClipboardView page = openClipboard();
        page.binding.scrollView.scrollTo(0, 20);

        assertEquals(20, page.binding.scrollView.getScrollY());
        assertEquals(20f, page.findViewById(R.id.clipboardHeader).getTranslationY(), 0f);
    }

    @Test
    public void aClipTypedInTheAddDialogIsSavedFirst() {
        startKeyboard();
        copy("copied");
        ClipboardView page = openClipboard();
        page.findViewById(R.id.btnClipboardAdd).performClick();
        layout();
        type('h', 'i');
        inputView.findViewById(R.id.tvClipboardDialogSave).performClick();

        assertEquals("hi", ClipboardStorage.Holder.getInstance().savedItems.get(0).text);
        assertEquals("", editText.getText().toString());
        page = openClipboard();
        assertEquals("hi", page.state.clips.get(0).content.text);
        assertEquals("copied", page.state.clips.get(1).content.text);
    }

    /** The edit button of a highlighted clip opens the clip dialog on it; the edit takes the clip's place. */
    @Test
    public void aHighlightedClipIsEdited() {
        startKeyboard();
        copy("helo");
        ClipboardView page = openClipboard();
        View row = ((RecyclerView) page.findViewById(R.id.clipsList)).getChildAt(0);
        row.findViewById(R.id.clipCard).performLongClick();
        layout();
        row.findViewById(R.id.btnEdit).performClick();
        layout();
        type('p');
        inputView.findViewById(R.id.tvClipboardDialogSave).performClick();

        assertEquals("helop", ClipboardStorage.Holder.getInstance().historyItems.get(0).text);
        assertEquals(1, ClipboardStorage.Holder.getInstance().historyItems.size());
    }

    @Test
    public void aShortcutInUseIsRefused() {
        startKeyboard();
        String[] clips = {"up", "ok"};
        EditText shortcut = null;
        for (String clip : clips) {
            openClipboard().findViewById(R.id.btnClipboardAdd).performClick();
            layout();
            type(clip.charAt(0), clip.charAt(1));
            shortcut = inputView.findViewById(R.id.etClipboardDialogShortcut);
            shortcut.requestFocus();
            type('u');
            inputView.findViewById(R.id.tvClipboardDialogSave).performClick();
        }

        assertEquals("up", ClipboardActionListener.getShortcuts().get("u"));
        assertTrue(shortcut.getError() != null);
        assertEquals("up", ClipboardStorage.Holder.getInstance().savedItems.get(0).text);
    }

    /** A copied image is kept as a clip, and a tap on it sends the image to an editor that takes images. */
    @Test
    public void aCopiedImageBecomesAClipAndATapSendsIt() throws Exception {
        startKeyboard();
        EditorInfo info = new EditorInfo();
        InputConnection connection = editText.onCreateInputConnection(info);
        EditorInfoCompat.setContentMimeTypes(info, new String[] {"image/*"});
        List<InputContentInfoCompat> sent = new ArrayList<>();
        ((InputMethod) service.onCreateInputMethodInterface()).restartInput(InputConnectionCompat.createWrapper(connection, info,
                (content, flags, options) -> sent.add(content)), info);
        service.onStartInputView(info, true);
        Uri image = Uri.parse("content://com.example.photos/image/1");
        byte[] bytes = {1, 2, 3, 4, 5};
        shadowOf(service.getApplicationContext().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(bytes));
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(new ClipData("", new String[] {"image/png"}, new ClipData.Item(image)));
        ClipboardStorage storage = ClipboardStorage.Holder.getInstance();
        // The copy runs off the main thread and hands the clip back on it.
        for (int i = 0; i < 200 && storage.historyItems.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ClipExtraction clip = storage.historyItems.get(0);
        assertEquals(image.toString(), clip.uri);
        assertArrayEquals(bytes, Files.readAllBytes(new File(clip.text).toPath()));
        ClipboardView page = openClipboard();
        assertEquals(clip, page.state.clips.get(0).content);
        ((RecyclerView) page.findViewById(R.id.clipsList)).getChildAt(0).findViewById(R.id.clipCard).performClick();
        assertTrue(page.state.clipsSendingMedia.contains(clip.text));
        // The image is committed off the main thread; the sent handler then runs on it.
        for (int i = 0; i < 200 && !page.state.clipsSendingMedia.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("image/png", sent.get(0).getDescription().getMimeType(0));
        assertTrue(page.state.clipsSendingMedia.isEmpty());
    }
}
