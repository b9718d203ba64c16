package media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;

import emojistate.EmojiRefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import recent.RecentEmojiStore;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MediaPageControllerTest {
    private EditText editText;

    /** The keyboard service bound to an editor, its input view in a window as the system shows it. */
    private SoftKeyboard startService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new EditText(activity);
        activity.setContentView(editText);
        SoftKeyboard service = Robolectric.buildService(SoftKeyboard.class).create().get();
        EditorInfo info = new EditorInfo();
        InputConnection connection = editText.onCreateInputConnection(info);
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(connection, info);
        View inputView = service.onCreateInputView();
        service.setInputView(inputView);
        service.onStartInputView(info, false);
        // The system shows the input window; here the activity's window manager does.
        activity.getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        idle();
        return service;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Lays the input view out at the screen's width, as its window does once shown. */
    private static void layOut(SoftKeyboard service) {
        View root = service.mKeyboardSwitcher.getRootView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        idle();
    }

    @Test
    public void theTopBarsMediaKeysAndThePagesTabsSwitchScreensAndGoBackToTheKeys() {
        SoftKeyboard service = startService();
        MediaPageController page = service.mKeyboardSwitcher.mediaController;
        service.topViewCallbacks.openEmojiScreen();
        idle();
        assertEquals(View.VISIBLE, page.binding.layoutEmojis.getVisibility());
        assertEquals(View.VISIBLE, page.binding.layoutPlaceholderEmoji.iconEnd.getVisibility());

        page.binding.layoutPlaceholderGif.root.performClick();
        idle();
        assertEquals(MediaTab.Gif.INSTANCE, page.currentTab);
        assertEquals(View.GONE, page.binding.layoutEmojis.getVisibility());
        assertEquals(View.VISIBLE, page.binding.layoutGifs.getVisibility());
        assertEquals(View.INVISIBLE, page.binding.layoutPlaceholderEmoji.iconEnd.getVisibility());
        assertEquals(View.VISIBLE, page.binding.layoutPlaceholderGif.ivLine.getVisibility());

        page.binding.layoutPlaceholderEmoji.root.performClick();
        idle();
        assertEquals(MediaTab.Emoji.MAIN, page.currentTab);
        // The top bar's sticker key.
        service.onCodeInput(-203, -1, -1, 0);
        idle();
        assertEquals(MediaTab.Sticker.DEFAULT, page.currentTab);
        assertEquals(View.VISIBLE, page.binding.layoutStickers.getVisibility());

        page.binding.gotoKeyboardContainer.performClick();
        idle();
        assertEquals(true, service.mKeyboardSwitcher.isKeyboardPanelShown());
        assertEquals(View.GONE, page.lazyView.getVisibility());
    }

    @Test
    public void anEmojiTappedOnTheEmojiPageIsTypedAndThePagesBackspaceDeletesIt() {
        SoftKeyboard service = startService();
        service.mKeyboardSwitcher.showPanel(keyboard.inputview.KeyboardPanel.MORE_EMOJI);
        layOut(service);
        MediaPageController page = service.mKeyboardSwitcher.mediaController;
        ViewPager pager = page.lazyView.findViewById(R.id.container);
        RecyclerView grid = pager.findViewWithTag(pager.getCurrentItem());
        grid.getChildAt(2).performClick();
        idle();
        assertEquals("😄", editText.getText().toString());
        assertEquals(1, pager.getCurrentItem());

        long now = SystemClock.uptimeMillis();
        View backspace = page.binding.emojiBackspaceContainer;
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertEquals("", editText.getText().toString());
    }

    @Test
    public void theEmojiPageOpensOnTheRecentEmojisOnceThereAreAny() {
        RecentEmojiStore.getInstance().addEmoji("🔥");
        EmojiRefreshState.INSTANCE.setNeedsRefresh(true);
        SoftKeyboard service = startService();
        service.topViewCallbacks.openEmojiScreen();
        layOut(service);
        ViewPager pager = service.mKeyboardSwitcher.mediaController.lazyView.findViewById(R.id.container);
        RecyclerView grid = pager.findViewWithTag(0);

        assertEquals(0, pager.getCurrentItem());
        assertEquals("🔥", ((TextView) grid.getChildAt(0)).getText().toString());
    }
}
