package app.search;

import android.widget.EditText;

/**
 * A search field whose clear button (app.listeners.MultiActionClickListener's default kind) empties
 * editText and then tells the field's owner through onTextCleared.
 */
public abstract class SearchFieldController {
    public EditText editText;

    public abstract void onTextCleared();
}
