package paste;

import android.content.Context;

/**
 * The offer shown after text is pasted while typing in the native language. The first backspace
 * after the paste, or a new input, drops it.
 */
public final class PasteHelper {
    private CharSequence pastedText;
    private boolean open;

    public PasteHelper(Context context) {}

    public void onTextPasted(CharSequence text) {
        pastedText = text;
        open = false;
    }

    public void onBackspace() {
        reset();
    }

    /** Opens the offer for the text pasted last; nothing happens without one. */
    public void open() {
        open = pastedText != null;
    }

    public boolean isOpen() {
        return open;
    }

    public void reset() {
        pastedText = null;
        open = false;
    }
}
