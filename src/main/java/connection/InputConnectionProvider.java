package connection;

import android.view.inputmethod.InputConnection;

/** Hands out the editor's current connection, or null when there is none. */
public interface InputConnectionProvider {
    InputConnection get();
}
