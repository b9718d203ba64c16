package hints;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The hint over the keyboard that teaches the input-layout switch. Its state says whether it is
 * shown now and how often it has been shown (kept in preferences); using a layout key while it is
 * shown closes it.
 */
public final class HintNotifier {
    public enum HintType {
        INPUT_LAYOUT_SELECTOR,
        HOME_INPUT_LAYOUT_SELECTOR
    }

    public final class State {
        private boolean shown;

        public boolean isShown() {
            return shown;
        }

        public void setShown(boolean shown) {
            if (shown && !this.shown) {
                prefs.edit().putInt(SHOWN_COUNT, getShownCount() + 1).apply();
            }
            this.shown = shown;
        }

        public int getShownCount() {
            return prefs.getInt(SHOWN_COUNT, 0);
        }
    }

    static final String SHOWN_COUNT = "layout_switch_hint_shown_count";

    private final SharedPreferences prefs;
    private final State state = new State();

    public HintNotifier(Context context) {
        this.prefs = context.getSharedPreferences("layout_switch_hint", 0);
    }

    public State getState() {
        return state;
    }

    public void dismiss(HintType type) {
        if (type == HintType.INPUT_LAYOUT_SELECTOR) {
            state.shown = false;
        }
    }

    /** -32 and -33 are the input-layout keys. */
    public void onKey(int code) {
        if (code == -32 || code == -33) {
            dismiss(HintType.INPUT_LAYOUT_SELECTOR);
        }
    }

    /** A new input view starts with no hint shown. */
    public void refresh() {
        state.shown = false;
    }
}
