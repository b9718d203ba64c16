package com.ixtebex.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Selection;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.syrelor.SyreLorStrip;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.clipboard.syrelor.SyreLorExpandedDialog;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.settings.AppSettings;

import clipboard.ClipboardStorage;
import clipboard.RecentSyrelorHandler;
import id.ClipExtraction;
import id.TextExtractionMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The quick paste strip over the top bar, offering a text copied while the keyboard was away. */
@RunWith(RobolectricTestRunner.class)
public class QuickPasteStripTest {
    private EditText editText;
    private SoftKeyboard service;
    private View inputView;

    /** Copies the text in another app, then opens the keyboard on an editor. */
    private SyreLorStrip copyThenOpenKeyboard(String text) {
        ClipboardStorage.Holder.getInstance().historyItems.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new EditText(activity);
        activity.setContentView(editText);
        service = Robolectric.buildService(SoftKeyboard.class).create().get();
        ((ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", text));
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(editText.onCreateInputConnection(info), info);
        inputView = service.onCreateInputView();
        service.setInputView(inputView);
        service.onStartInputView(info, false);
        // As the system does once the input window shows.
        service.onWindowShown();
        service.getWindow().getWindow().findViewById(android.R.id.inputArea).setVisibility(View.VISIBLE);
        activity.getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        layout();
        return service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.quickPaste;
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * Taps the strip's clickable of that index, in the order Compose lays them out: the chip, then
     * its expand and close buttons.
     */
    private void tap(SyreLorStrip strip, int index) {
        List<Rect> clickables = new ArrayList<>();
        collectClickables(((RootForTest) strip.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), clickables);
        Rect bounds = clickables.get(index);
        float x = bounds.getLeft() + 2;
        float y = (bounds.getTop() + bounds.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        layout();
    }

    private static void collectClickables(SemanticsNode node, List<Rect> clickables) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            clickables.add(node.getBoundsInRoot());
        }
        for (SemanticsNode child : node.getChildren()) {
            collectClickables(child, clickables);
        }
    }

    @Test
    public void theStripOffersTheCopiedTextAndATapPastesIt() {
        SyreLorStrip strip = copyThenOpenKeyboard("see you at noon");
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("see you at noon", strip.getState().clips.get(0).text);

        tap(strip, 0);

        assertEquals("see you at noon", editText.getText().toString());
        assertEquals(View.GONE, strip.getVisibility());
        long consumed = AppSettings.instance.prefs.getLong("last_consumed_syrelor_v2", -1L);
        assertEquals(ClipboardStorage.Holder.getInstance().historyItems.get(0).getId(), consumed);
    }

    /** A text copied while the keyboard shows is offered at once, with a chip for each item found in it. */
    @Test
    public void aTextCopiedWhileTheKeyboardShowsIsOfferedWithTheItemsFoundInIt() {
        SyreLorStrip strip = copyThenOpenKeyboard("see you at noon");
        TestKeyboard.showWindow(service);
        ((ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "call 9876543210 now"));
        layout();

        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(2, strip.getState().clips.size());
        assertEquals("call 9876543210 now", strip.getState().clips.get(0).text);
        assertEquals("9876543210", strip.getState().clips.get(1).text);
        assertEquals(false, strip.getState().clips.get(1).isFullItemSelected);
    }

    /** A clip copied five and a half minutes ago is no longer offered. */
    @Test
    public void aClipOlderThanFiveMinutesIsNotOffered() {
        SyreLorStrip strip = copyThenOpenKeyboard("see you at noon");
        service.clipboardListener.closeSyreLor();
        new RecentSyrelorHandler(service.clipboardListener).invoke(new ClipExtraction("call me later",
                System.currentTimeMillis() - 330_000L, null, TextExtractionMode.TEXT, false));
        layout();

        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theExpandButtonOpensTheClipAndPastesTheSelectedPart() {
        SyreLorStrip strip = copyThenOpenKeyboard("meet at the north gate");
        tap(strip, 1);
        SyreLorExpandedDialog dialog = inputView.findViewById(R.id.syreLorExpandedDialog);
        assertEquals(true, dialog.isPasteDialogVisible());
        EditText content = dialog.findViewById(R.id.tvSyreLorExpandedDialogContent);
        View paste = dialog.findViewById(R.id.tvSyreLorExpandedDialogPasteSelected);
        assertEquals(false, paste.isEnabled());

        Selection.setSelection(content.getText(), 12, 22);
        InputMethodService.Insets insets = new InputMethodService.Insets();
        service.onComputeInsets(insets);
        int[] at = new int[2];
        paste.getLocationInWindow(at);
        float x = at[0] + paste.getWidth() / 2f, y = at[1] + paste.getHeight() / 2f;
        assertTrue(insets.touchableRegion.contains((int) x, (int) y));
        View decor = service.getWindow().getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        layout();

        assertEquals("north gate", editText.getText().toString());
        assertEquals(false, dialog.isPasteDialogVisible());
    }
}
