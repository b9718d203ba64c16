package views;

import android.view.KeyEvent;
import android.widget.TextView;

/** Hands an editor action of a field to the listener it was made with. */
public final class EditorActionHandler {
    public final TextView.OnEditorActionListener listener;

    public EditorActionHandler(TextView.OnEditorActionListener listener) {
        this.listener = listener;
    }

    public boolean handle(TextView view, int actionId, KeyEvent event) {
        return listener.onEditorAction(view, actionId, event);
    }
}
