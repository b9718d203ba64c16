package inputconnection;

import android.view.inputmethod.InputConnection;

/** The editor the keyboard types into, read through its input connection. */
public final class EditorConnection {
    public final InputConnection inputConnection;

    public EditorConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }

    /** Up to length characters before the cursor; empty when the editor gives none. */
    public String getTextBeforeCursor(int length) {
        CharSequence text = this.inputConnection == null ? null : this.inputConnection.getTextBeforeCursor(length, 0);
        return text == null ? "" : text.toString();
    }
}
