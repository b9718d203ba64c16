package com.ixtebex.gifs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.example.android.softkeyboard.SoftKeyboard;

import media.MediaPageController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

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

    @Test
    public void theGifTabShowsTrendingAndItsEmptyStateAndClosesToTheKeys() {
        SoftKeyboard service = startService();
        service.topViewCallbacks.openEmojiScreen();
        idle();
        MediaPageController page = service.mKeyboardSwitcher.mediaController;
        page.binding.layoutPlaceholderGif.root.performClick();
        idle();
        GifsScreen screen = page.binding.layoutGifs.getInflatedView(GifsScreen.class);

        // The outside GIF service finds nothing here, so trending shows the empty state.
        assertEquals("Trending", screen.categoryAdapter.categories.get(0));
        assertEquals(View.VISIBLE, screen.binding.emptyState.getVisibility());
        assertEquals(View.GONE, screen.binding.gifList.getVisibility());
        assertEquals("No GIFs to show right now", screen.binding.emptyText.getText().toString());

        screen.binding.header.closeButton.performClick();
        idle();
        assertTrue(service.mKeyboardSwitcher.isKeyboardPanelShown());
        assertEquals(View.GONE, page.lazyView.getVisibility());
    }

    @Test
    public void theEmptyStatesBackEndsASearchThenLeavesForTheKeys() {
        SoftKeyboard service = startService();
        service.topViewCallbacks.openEmojiScreen();
        idle();
        MediaPageController page = service.mKeyboardSwitcher.mediaController;
        page.binding.layoutPlaceholderGif.root.performClick();
        idle();
        GifsScreen screen = page.binding.layoutGifs.getInflatedView(GifsScreen.class);
        // The search panel hands the screen a query that finds nothing.
        screen.search(new app.mediaui.SearchParams.Query("nothing here"));
        idle();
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
