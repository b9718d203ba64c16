package sessions;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Counts keyboard sessions: a session starts with a fresh input view (not a restart) and ends when
 * the view closes; the count is stored. Within a session it counts the cursor moves the input
 * logic did not make.
 */
public final class SessionHelper {
    static final String KEY_SESSIONS = "keyboard_session_count";
    private final SharedPreferences prefs;
    private boolean inSession;
    private int cursorMoves;

    public SessionHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void onStartInputView(boolean restarting) {
        if (restarting && inSession) {
            return;
        }
        inSession = true;
        cursorMoves = 0;
        prefs.edit().putInt(KEY_SESSIONS, prefs.getInt(KEY_SESSIONS, 0) + 1).apply();
    }

    public void onSelectionUpdate(boolean moved) {
        if (moved) {
            cursorMoves++;
        }
    }

    /** The text changed outside the keys (an edit text attached, a word replaced): a move starts over. */
    public void refresh() {
        cursorMoves = 0;
    }

    public void onFinishInputView() {
        inSession = false;
    }
}
