package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.keyboard.TestKeyboard;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * After English was picked on the home page's layout selector, the keyboard that comes up marks
 * its language key with a hint that says so, and takes the hint down after two seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageKeyboardControllerTest {

    @After
    public void selectorOff() {
        config.RemoteConfig.defaults.remove("home_page_input_layout_selector_enabled");
        HomePageViewModel.pendingAction = null;
    }

    @Test
    public void keyboardAfterPickingEnglishHintsAtItsLanguageKeyForTwoSeconds() {
        config.RemoteConfig.defaults.put("home_page_input_layout_selector_enabled", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The first row of the home screen's cards holds transliteration and English.
        View cards = home.findViewById(R.id.cvItems);
        float x = cards.getWidth() * 0.75f, y = 100 * home.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();

        // The keyboard comes up on the home screen's try field, in its window.
        SoftKeyboard service = TestKeyboard.startFor((EditText) home.findViewById(R.id.etTryInputLayout));
        home.getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        ShadowLooper.idleMainLooper();
        service.onStartInputView(new EditorInfo(), true);
        ShadowLooper.idleMainLooper();

        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        assertEquals("English enabled", ((TextView) hint.getContentView()).getText().toString());

        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertFalse(hint.isShowing());
    }
}
