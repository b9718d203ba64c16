package com.ixtebex.translation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * The translation bar: toggled from the top view, closed when something else takes the keyboard
 * or the user taps the field. The language it translates into is kept in preferences.
 */
public final class TranslationManager {
    private final SharedPreferences prefs;
    private boolean open;

    public TranslationManager(Context context) {
        this.prefs = context.getSharedPreferences("translation", 0);
    }

    public boolean isOpen() {
        return open;
    }

    /** Translating: the bar is open. */
    public boolean isActive() {
        return open;
    }

    public void toggle() {
        open = !open;
    }

    public void close() {
        open = false;
    }

    public void onViewClicked() {
        close();
    }

    public void onRestart() {
        close();
    }

    public TranslationLanguage getLanguage() {
        return new TranslationLanguage(prefs.getString("language", Locale.getDefault().toLanguageTag()),
                prefs.getBoolean("language_voice", true));
    }

    public void setLanguage(TranslationLanguage language) {
        prefs.edit().putString("language", language.getTag()).putBoolean("language_voice", language.supportsVoice())
                .apply();
    }
}
