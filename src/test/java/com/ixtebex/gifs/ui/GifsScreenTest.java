package com.ixtebex.gifs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import media.MediaPageController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;

import remoteconfig.LocalConfigServer;

@RunWith(RobolectricTestRunner.class)
public class GifsScreenTest {

    /** The keyboard service bound to an editor, its input view in a window as the system shows it. */
    private static SoftKeyboard startService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        SoftKeyboard service = Robolectric.buildService(SoftKeyboard.class).create().get();
        EditorInfo info = new EditorInfo();
        InputConnection connection = editText.onCreateInputConnection(info);
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(connection, info);
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(info, false);
        activity.getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        idle();
        return service;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tap(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theGifTabShowsTrendingThenATappedCategoryAndClosesToTheKeys() throws Exception {
        LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
        try {
            EditText editor = TestKeyboard.newEditor();
            editor.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> null);
            SoftKeyboard service = TestKeyboard.startFor(editor);
            ((Activity) editor.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                    new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
            idle();
            service.topViewCallbacks.openGifScreen();
            idle();
            MediaPageController page = service.mKeyboardSwitcher.mediaController;
            GifsScreen screen = page.binding.layoutGifs.getInflatedView(GifsScreen.class);

            // Trending: every GIF the service has.
            waitFor(() -> screen.gifItems.size() == 2);
            assertEquals(2, screen.gifItems.size());
            assertEquals(View.VISIBLE, screen.binding.gifList.getVisibility());
            assertEquals("Trending", screen.categoryAdapter.categories.get(0));

            View root = service.mKeyboardSwitcher.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 900);
            View cute = screen.binding.categoryList.getChildAt(2);
            assertEquals("Cute", ((TextView) cute).getText().toString());
            tap(screen.binding.categoryList, (cute.getLeft() + cute.getRight()) / 2f, (cute.getTop() + cute.getBottom()) / 2f);
            waitFor(() -> screen.gifItems.size() == 1);
            assertEquals(2, screen.categoryAdapter.selectedPosition);
            assertTrue(screen.gifItems.get(0).url.endsWith("/cat.gif"));

            screen.binding.header.closeButton.performClick();
            idle();
            assertTrue(service.mKeyboardSwitcher.isKeyboardPanelShown());
            assertEquals(View.GONE, page.lazyView.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theEmptyStatesBackEndsASearchThenLeavesForTheKeys() throws Exception {
        SoftKeyboard service = startService();
        service.topViewCallbacks.openEmojiScreen();
        idle();
        MediaPageController page = service.mKeyboardSwitcher.mediaController;
        page.binding.layoutPlaceholderGif.root.performClick();
        idle();
        GifsScreen screen = page.binding.layoutGifs.getInflatedView(GifsScreen.class);
        // The search panel hands the screen a query that finds nothing.
        screen.search(new app.mediaui.SearchParams.Query("nothing here"));
        waitFor(() -> screen.binding.emptyState.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.binding.emptyState.getVisibility());

        screen.binding.secondaryButton.performClick();
        idle();
        assertFalse(screen.isSearching);
        assertEquals(View.VISIBLE, screen.binding.header.title.getVisibility());
        assertEquals(View.VISIBLE, page.lazyView.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        screen.binding.secondaryButton.performClick();
        idle();
        assertTrue(service.mKeyboardSwitcher.isKeyboardPanelShown());
        assertEquals(View.GONE, page.lazyView.getVisibility());
    }
}
