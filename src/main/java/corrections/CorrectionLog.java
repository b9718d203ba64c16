package corrections;

import android.content.Context;
import android.content.SharedPreferences;

import app.module.AppModule;
import words.SuggestedWords;

/** Counts the words the keyboard corrected to, per word, in its own preferences. */
public final class CorrectionLog {
    private CorrectionLog() {}

    public static void log(SuggestedWords.SuggestedWordInfo info) {
        log(info.word);
    }

    public static void log(String word) {
        if (word == null || word.isEmpty()) {
            return;
        }
        SharedPreferences prefs = AppModule.getAppContext().getSharedPreferences("corrections", Context.MODE_PRIVATE);
        prefs.edit().putInt(word, prefs.getInt(word, 0) + 1).apply();
    }
}
