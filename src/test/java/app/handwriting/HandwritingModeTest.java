package app.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The handwriting keyboard (mode 2000) shows the canvas and starts loading the model; no model can
 * be downloaded here, so the panel ends on the error view.
 */
@RunWith(RobolectricTestRunner.class)
public class HandwritingModeTest {
    @Test
    public void handwritingModeShowsTheCanvasAndTheModelError() {
        DeshSoftKeyboard service = Robolectric.buildService(DeshSoftKeyboard.class).create().get();
        EditorInfo editor = new EditorInfo();
        editor.inputType = InputType.TYPE_CLASS_TEXT;
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(null, editor);
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(editor, false);
        service.mKeyboardSwitcher.switchKeyboard(2000);
        shadowOf(Looper.getMainLooper()).idle();

        HandwritingController handwriting = service.handwritingController;
        assertNotNull(handwriting.session);
        assertEquals(View.VISIBLE, handwriting.overlayView.getVisibility());
        assertEquals(View.VISIBLE, handwriting.binding.errorLayout.getVisibility());
        assertEquals(View.GONE, handwriting.binding.downloadLayout.getVisibility());
    }
}
