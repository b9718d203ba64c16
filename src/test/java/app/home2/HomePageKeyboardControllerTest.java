package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keyboard starting on an editor while the home page's layout selector is on. */
@RunWith(RobolectricTestRunner.class)
public class HomePageKeyboardControllerTest {

    @After
    public void selectorOff() {
        config.RemoteConfig.defaults.remove("home_page_input_layout_selector_enabled");
    }

    @Test
    public void keyboardStartsInHomeModeAndBeginsEnglishImmersion() {
        config.RemoteConfig.defaults.put("home_page_input_layout_selector_enabled", true);
        DeshSoftKeyboard keyboard = TestKeyboard.startFor(TestKeyboard.newEditor());
        assertTrue(keyboard.homeModeState.isActive());
        assertTrue(keyboard.englishImmersion.isStarted());
        assertEquals(1, keyboard.englishImmersion.getSessionCount());
    }
}
