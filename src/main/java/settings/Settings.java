package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import app.keyboardlayout.KeyboardLayoutType;
import com.ixtebex.settings.AppSettings;
import langswitch.TypingLanguage;

/**
 * Keyboard settings: the preferences behind them and the values read for the current editor.
 * Writes made while typing are kept in one editor and written out by flush.
 */
public final class Settings {
    public static final Settings instance = new Settings();
    public Context context;
    public SharedPreferences prefs;
    public SettingsValues values;
    private Resources resources;
    private EditorInfo editorInfo;
    private SharedPreferences.Editor pending;

    private Settings() {}

    public static void init(Context context) {
        instance.context = context.getApplicationContext();
        instance.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        instance.resources = context.getResources();
        instance.values = new SettingsValues(instance.prefs, instance.resources, null);
    }

    public static Settings getInstance() {
        return instance;
    }

    public static boolean hasHardwareKeyboard(Configuration configuration) {
        return configuration.keyboard != Configuration.KEYBOARD_NOKEYS
                && configuration.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_YES;
    }

    /** Fullscreen editing only in landscape. */
    public static boolean isFullscreenAllowed(Resources resources) {
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The key height multiplier; in landscape keys are kept to at most their normal height. */
    public float getKeyHeightScale(Resources resources) {
        float scale = values.keyboardSizeMultiplier;
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return Math.min(scale, 1f);
        }
        return scale;
    }

    /** The key sound and vibration of a tap on a view outside the keys (code as a key's). */
    public void generateAudioHapticFeedback(int code, android.view.View view) {
        app.feedback2.KeyFeedbackPlayer.instance.playKeySound(code, values.soundLevel);
        app.feedback2.KeyFeedbackPlayer.instance.playKeyHaptic(view);
    }

    public SettingsValues getCurrent() {
        return values;
    }

    public void loadSettings(Context context, EditorInfo editorInfo) {
        resources = context.getResources();
        this.editorInfo = editorInfo;
        values = new SettingsValues(prefs, resources, editorInfo);
    }

    /** The service's own edit text, when one is attached, is the editor the values are read for. */
    public void loadSettings(Context context, editor.EditorInfoWrapper wrapper) {
        loadSettings(context, wrapper.editorInfo);
    }

    /** Re-reads the values for the same editor, after preferences changed. */
    public void refresh() {
        values = new SettingsValues(prefs, resources, editorInfo);
    }

    public void onCreateInputView(Context context) {
        resources = context.getResources();
    }

    public void onStartInputView() {
        flush();
    }

    private SharedPreferences.Editor edit() {
        if (pending == null) {
            pending = prefs.edit();
        }
        return pending;
    }

    public void flush() {
        if (pending != null) {
            pending.apply();
            pending = null;
        }
    }

    public void setEmojiRowEnabled(boolean enabled) {
        prefs.edit().putBoolean("emoji_row", enabled).apply();
        refresh();
    }

    public boolean isSpellCheckEnabled() {
        return prefs.getBoolean("spell_check_enabled", true);
    }

    public void setKeyBorder(boolean enabled) {
        prefs.edit().putBoolean("key_border", enabled).apply();
        refresh();
    }

    public void setHighContrastMode(boolean enabled) {
        prefs.edit().putBoolean("high_contrast_mode", enabled).apply();
        refresh();
    }

    public boolean hasReported(String name) {
        return prefs.getBoolean("reported_" + name, false);
    }

    public void markReported(String name) {
        prefs.edit().putBoolean("reported_" + name, true).apply();
    }

    /** English only on the Latin layout with transliteration off; native otherwise. */
    public TypingLanguage getTypingLanguage() {
        return AppSettings.loadCurrentLayoutType() == KeyboardLayoutType.LATIN && !AppSettings.loadManglishMode()
                ? TypingLanguage.ENGLISH : TypingLanguage.NATIVE;
    }

    public boolean hasFiredEvent(String eventName) {
        return prefs.getBoolean("event_fired_" + eventName, false);
    }

    public void markEventFired(String eventName) {
        prefs.edit().putBoolean("event_fired_" + eventName, true).apply();
    }

    public boolean needsPackageUpdate() {
        return prefs.getBoolean("needs_package_update", true);
    }

    public void setNeedsPackageUpdate(boolean needed) {
        edit().putBoolean("needs_package_update", needed);
    }

    public void setKeyboardServiceRunning(boolean running) {
        edit().putBoolean("keyboard_service_running", running);
    }

    public void setLastSwitchedIme(String imeId) {
        edit().putString("last_switched_ime", imeId);
    }

    public void setLastSwitchedSubtype(String subtype) {
        edit().putString("last_switched_subtype", subtype);
    }
}
