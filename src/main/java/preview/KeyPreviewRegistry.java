package preview;

import actions.KeyboardActionListener;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

/**
 * Where the keyboard views find the listener their keys report to, and its service; set when
 * the input view is created, with the shown keyboard view and its preview parts.
 */
public final class KeyPreviewRegistry {
    public static KeyboardActionListener listener;
    public static InputMethodService service;
    public static KeyDrawParams drawParams;
    public static PreviewParams previewParams;
    public static KeyPreviewChoreographer choreographer;
    public static PreviewSize previewSize;
    public static MainKeyboardView keyboardView;
    public static Handler timerHandler;

    private KeyPreviewRegistry() {}
}
