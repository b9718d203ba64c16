package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.inputlayout.InputLayouts;
import com.ixtebex.keyboard.TestKeyboard;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        EditText editor = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editor);
        ((Activity) editor.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        ShadowLooper.idleMainLooper();
        // What the selector leaves pending when English is picked.
        HomePageViewModel.pendingAction = HomePageViewModel.PendingAction.HIGHLIGHT_LANGUAGE_KEY;
        assertTrue(service.mKeyboardSwitcher.getMainKeyboardView().getKeyboard().getKeyByCode(InputLayouts.CODE_LANGUAGE_KEY) != null);

        service.onStartInputView(new EditorInfo(), true);
        ShadowLooper.idleMainLooper();

        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        String language = InputLayouts.isNative()
                ? service.getString(com.clusterdev.malayalamkeyboard.R.string.language_name_native) : "English";
        assertEquals(language + " enabled", ((TextView) hint.getContentView()).getText().toString());

        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertFalse(hint.isShowing());
    }
}
