package app.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The handwriting keyboard (mode 2000) shows the canvas and starts loading the model; no model can
 * be downloaded here, so the panel ends on the error view.
 */
@RunWith(RobolectricTestRunner.class)
public class HandwritingModeTest {
    @Test
    public void handwritingModeShowsTheCanvasAndTheModelError() {
        EditorInfo editor = new EditorInfo();
        editor.inputType = InputType.TYPE_CLASS_TEXT;
        DeshSoftKeyboard service = TestKeyboard.startFor(editor);
        service.mKeyboardSwitcher.switchKeyboard(2000);
        shadowOf(Looper.getMainLooper()).idle();

        HandwritingController handwriting = service.handwritingController;
        assertNotNull(handwriting.session);
        assertEquals(View.VISIBLE, handwriting.overlayView.getVisibility());
        assertEquals(View.VISIBLE, handwriting.binding.errorLayout.getVisibility());
        assertEquals(View.GONE, handwriting.binding.downloadLayout.getVisibility());
    }
}
