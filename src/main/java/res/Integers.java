package res;

import com.clusterdev.malayalamkeyboard.R;

/** Integer ids under the names the keyboard service uses. */
public final class Integers {
    public static final int suggestionUpdateDelay = R.integer.ime_suggestion_update_delay;
    public static final int keyboardRefreshDelay = R.integer.ime_keyboard_refresh_delay;

    private Integers() {}
}
