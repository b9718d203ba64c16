package shortcuts;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The user's text shortcuts from the pinned clipboard: a typed shortcut (lowercase) brings its
 * text into the suggestions. They are kept in the preferences as shortcut to text; the panel that
 * lists them is open or closed.
 */
public final class UserShortcuts {
    private static final String PREFS = "user_shortcuts";
    private final SharedPreferences prefs;
    private boolean open;

    public UserShortcuts(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Map<String, String> getShortcuts() {
        HashMap<String, String> shortcuts = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                shortcuts.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return shortcuts;
    }

    /** Removes every shortcut that brings this text; the text itself stays pinned. */
    public void removeShortcut(String text) {
        SharedPreferences.Editor editor = prefs.edit();
        Iterator<Map.Entry<String, String>> entries = getShortcuts().entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            if (entry.getValue().equals(text)) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }

    public void open() {
        open = true;
    }

    public void close() {
        open = false;
    }

    public void dismiss() {
        close();
    }

    public void onStartInputView() {
        close();
    }

    public void destroy() {
        close();
    }
}
