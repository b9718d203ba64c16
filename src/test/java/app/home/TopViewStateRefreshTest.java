package app.home;

import static org.junit.Assert.assertSame;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.topview.KeyboardTopSectionView;
import com.ixtebex.topview.TopViewController;

import app.features.FeatureButtonState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top-view state's refresh hands the keyboard's top section what its controller now holds. */
@RunWith(RobolectricTestRunner.class)
public class TopViewStateRefreshTest {
    @Test
    public void refreshShowsTheControllersState() {
        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        TopViewController controller = service.topViewController;
        KeyboardTopSectionView section = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView;
        List<FeatureButtonState> buttons = new ArrayList<>();
        controller.featureButtons = buttons;
        controller.stateTracker.pendingChanges = 1;

        new TopViewStateFunction(1, controller).invoke();

        assertSame(controller.viewState, section.boundState);
        assertSame(buttons, section.boundState.featureButtons);
    }
}
