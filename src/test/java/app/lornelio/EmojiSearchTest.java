package app.lornelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import app.mediasearch.MediaSearchController;

import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.keyboard.TestKeyboard;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.emoji.fontdownload.ui.CustomEmojiTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import keys.KeyInfo;

/**
 * The emoji search panel finds emojis by the start of a word of the asset map's keys, and by keys that are spelt alike.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiSearchTest {
    private static List<String> search(LorneLioController controller, String query) throws Exception {
        controller.search(query);
        for (int i = 0; i < 100 && controller.getBinding().searchView.loadingBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> shown = new ArrayList<>();
        for (Object item : controller.resultsAdapter.items) {
            if (item instanceof LorneLioResultsAdapter.EmojiResultItem) {
                shown.add(((LorneLioResultsAdapter.EmojiResultItem) item).emoji.name);
            }
        }
        return shown;
    }

    @Test
    public void theEmojiPagesSearchButtonOpensTheSearchWhoseResultIsTypedIntoTheEditor() throws Exception {
        android.widget.EditText editText = TestKeyboard.newEditor();
        com.example.android.softkeyboard.SoftKeyboard service = TestKeyboard.startFor(editText);
        TestKeyboard.showWindow(service);
        service.topViewCallbacks.openEmojiScreen();
        shadowOf(Looper.getMainLooper()).idle();
        service.mKeyboardSwitcher.mediaController.binding.layoutEmojis.findViewById(R.id.ivLorneLio).performClick();

        // The keys type into the search bar's field.
        for (char c : "smil".toCharArray()) {
            com.ixtebex.keyboard.KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), c);
        }
        String typed = service.mediaSearchController.binding.searchView.searchField.getText().toString();
        assertEquals("smil", typed);
        LorneLioController controller = service.lorneLioController;
        assertEquals("😀", search(controller, typed).get(0));
        RecyclerView results = controller.getRvResults();
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 600);
        results.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("😀", editText.getText().toString());
    }

    /** The emoji page's search opened with a tap on its search button, over a shown keyboard. */
    private static com.example.android.softkeyboard.SoftKeyboard openSearch(android.widget.EditText editText) {
        com.example.android.softkeyboard.SoftKeyboard service = TestKeyboard.startFor(editText);
        TestKeyboard.showWindow(service);
        service.topViewCallbacks.openEmojiScreen();
        shadowOf(Looper.getMainLooper()).idle();
        service.mKeyboardSwitcher.mediaController.binding.layoutEmojis.findViewById(R.id.ivLorneLio).performClick();
        return service;
    }

    @Test
    public void theSearchBarsMediaButtonClosesTheSearchBackToTheEmojiPage() {
        com.example.android.softkeyboard.SoftKeyboard service = openSearch(TestKeyboard.newEditor());
        service.mediaSearchController.binding.biMediaSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        media.MediaPageController page = service.mKeyboardSwitcher.mediaController;
        assertEquals(media.MediaTab.Emoji.MAIN, page.currentTab);
        assertEquals(View.VISIBLE, page.binding.layoutEmojis.getVisibility());
        assertEquals(View.GONE, service.mediaSearchController.lazyView.getVisibility());
    }

    @Test
    public void afterAPickRightAfterTypingTheQueryDeletesToEmpty() throws Exception {
        android.widget.EditText editText = TestKeyboard.newEditor();
        com.example.android.softkeyboard.SoftKeyboard service = openSearch(editText);
        MainKeyboardView keys = service.mKeyboardSwitcher.getMainKeyboardView();
        for (char c : "party".toCharArray()) {
            com.ixtebex.keyboard.KeyboardServiceTest.tap(keys, c);
        }
        android.widget.EditText field = service.mediaSearchController.binding.searchView.searchField;
        assertEquals("🥳", search(service.lorneLioController, field.getText().toString()).get(0));
        RecyclerView results = service.lorneLioController.getRvResults();
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 600);
        results.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("🥳", editText.getText().toString());
        for (int i = 0; i < 5; i++) {
            com.ixtebex.keyboard.KeyboardServiceTest.tap(keys, -5);
        }
        assertEquals("", field.getText().toString());
    }

    @Test
    public void whileTheSearchBarShowsEveryKeyIsBelowItAndTakesItsTouches() {
        android.widget.EditText editText = TestKeyboard.newEditor();
        com.example.android.softkeyboard.SoftKeyboard service = TestKeyboard.startFor(editText);
        ((Activity) editText.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        TestKeyboard.showWindow(service);
        service.topViewCallbacks.openEmojiScreen();
        shadowOf(Looper.getMainLooper()).idle();
        service.mKeyboardSwitcher.mediaController.binding.layoutEmojis.findViewById(R.id.ivLorneLio).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Touches on the input view at the top left of each key, as laid out at the time.
        View root = service.mKeyboardSwitcher.getRootView();
        MainKeyboardView keys = service.mKeyboardSwitcher.getMainKeyboardView();
        for (char c : "smile".toCharArray()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            int[] rootAt = new int[2], keysAt = new int[2];
            root.getLocationInWindow(rootAt);
            keys.getLocationInWindow(keysAt);
            KeyInfo key = keys.getKeyboard().getKeyByCode(c);
            float x = keysAt[0] - rootAt[0] + key.x + 2, y = keysAt[1] - rootAt[1] + key.y + 2;
            long now = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertEquals("smile", service.mediaSearchController.binding.searchView.searchField.getText().toString());
    }

    @Test
    public void typedQueryShowsTheEmojisOfMatchingKeys() throws Exception {
        EditorInfo editor = new EditorInfo();
        editor.inputType = InputType.TYPE_CLASS_TEXT;
        DeshSoftKeyboard service = TestKeyboard.startFor(editor);
        MediaSearchController search = service.mediaSearchController;
        search.lazyView.inflate(View.class);
        LorneLioController controller = service.lorneLioController;
        search.searcher = controller;
        controller.getLayoutType();

        List<String> shown = search(controller, "smil");
        assertEquals("😀", shown.get(0));
        assertFalse(shown.contains("😢"));
        // The cells show the emojis in the system font until the emoji font is verified.
        RecyclerView results = controller.getRvResults();
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 600);
        CustomEmojiTextView cell = results.getChildAt(0).findViewById(R.id.title);
        assertEquals("😀", cell.textView.getText().toString());
        // No key starts with "smiel", but "smile" is spelt alike.
        assertTrue(search(controller, "smiel").contains("🙂"));
        assertTrue(search(controller, "xyzzy").isEmpty());
    }
}
