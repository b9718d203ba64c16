package viewutil;

import com.ixtebex.keyboard.DeshSoftKeyboard;

/** The keyboard's key sends, as the sticker chooser calls them. */
public final class ViewUtils {
    private ViewUtils() {}

    /** Sends a key code to the keyboard service as if its key were pressed at (x, y). */
    public static void sendCode(DeshSoftKeyboard service, int code, int x, int y, boolean isKeyRepeat) {
        service.sendCode(code, x, y, isKeyRepeat);
    }
}
