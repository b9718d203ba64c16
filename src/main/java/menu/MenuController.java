package menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The top bar's menu: whether it is open, and whether it was ever opened (until then the top bar
 * marks it as new). It closes with the input view.
 */
public final class MenuController {
    static final String KEY_MENU_OPENED = "unified_menu_opened";
    private final SharedPreferences prefs;
    private boolean shown;

    public enum State {
        /** Never opened yet. */
        NEW,
        CLOSED,
        OPEN
    }

    public MenuController(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void onMenuOpened() {
        shown = true;
        if (!prefs.getBoolean(KEY_MENU_OPENED, false)) {
            prefs.edit().putBoolean(KEY_MENU_OPENED, true).apply();
        }
    }

    public State getState() {
        if (shown) {
            return State.OPEN;
        }
        return prefs.getBoolean(KEY_MENU_OPENED, false) ? State.CLOSED : State.NEW;
    }

    public boolean isMenuShown() {
        return shown;
    }

    public void onStartInputView() {
        shown = false;
    }

    public void onFinishInputView() {
        shown = false;
    }
}
