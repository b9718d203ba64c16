package pending;

import android.content.Context;
import android.content.SharedPreferences;

import app.module.AppModule;

/**
 * Text waiting to be shown as a text sticker the next time the keyboard opens. Taking it removes
 * it, so it is shown at most once.
 */
public final class PendingTextStore {
    public static final PendingTextStore INSTANCE = new PendingTextStore();
    private static final String PREFS = "pending_text";
    private static final String KEY_TEXT = "text";

    private PendingTextStore() {}

    public String takePendingText() {
        SharedPreferences prefs = AppModule.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String text = prefs.getString(KEY_TEXT, null);
        if (text != null) {
            prefs.edit().remove(KEY_TEXT).apply();
        }
        return text;
    }
}
