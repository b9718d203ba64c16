package views;

import android.view.KeyEvent;
import android.widget.TextView;

/** The field's editor-action listener that passes each action to its handler. */
public final class EditorActionAdapter implements TextView.OnEditorActionListener {
    public final EditorActionHandler handler;

    public EditorActionAdapter(EditorActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return handler.handle(view, actionId, event);
    }
}
