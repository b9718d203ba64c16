package tutorial;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The typing tutorial's progress: it runs in the input views until the user has typed through
 * it (a stored flag), and is looked at again after each change of the text.
 */
public final class TutorialHelper {
    static final String KEY_DONE = "keyboard_tutorial_done";
    private final SharedPreferences prefs;
    private boolean running;

    public TutorialHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void onStartInputView() {
        running = !prefs.getBoolean(KEY_DONE, false);
    }

    public void refresh() {
        if (running && prefs.getBoolean(KEY_DONE, false)) {
            running = false;
        }
    }

    public void onFinishInputView() {
        running = false;
    }
}
