package recent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Counts the times the user moves the cursor by hand (a selection update that does not continue
 * from where the cursor was) in each input view, and adds them to a stored total when it closes.
 */
public final class CursorActivityTracker {
    static final String KEY_TOTAL = "cursor_moves_total";
    private final SharedPreferences prefs;
    private int moves;

    public CursorActivityTracker(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void onStartInputView() {
        moves = 0;
    }

    public void onSelectionUpdate(int oldSelEnd, int newSelStart, int newSelEnd) {
        // A typed character moves the cursor one step on from the old end; a jump elsewhere or a
        // selection is the user's own move.
        if (newSelStart != newSelEnd || Math.abs(newSelStart - oldSelEnd) > 1) {
            moves++;
        }
    }

    public void onFinishInputView() {
        if (moves > 0) {
            prefs.edit().putInt(KEY_TOTAL, prefs.getInt(KEY_TOTAL, 0) + moves).apply();
            moves = 0;
        }
    }
}
