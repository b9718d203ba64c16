package settings;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.inputmethod.EditorInfo;

/**
 * The keyboard settings read from preferences for one editor: feedback, key options and the
 * editor's input type and orientation they were read for.
 */
public final class SettingsValues {
    /** Option flags the service checks. */
    public static final class Flags {
        public boolean singleTopActivities;
        public boolean suggestionsDisabled;
        public boolean logAppOpens;
    }

    public final boolean vibrate;
    /** Vibration in ms; negative uses the view's haptic feedback. */
    public final int vibrateLevel;
    public final boolean sound;
    /** Key click volume, 0 to 100. */
    public final int soundLevel;
    /** Key height multiplier. */
    public final float keyboardSizeMultiplier;
    public final boolean autoCap;
    public final boolean numberRowEnabled;
    public final boolean keyPreviewPopupEnabled;
    public final boolean gestureInputEnabled;
    public final boolean emojiRowEnabled;
    public final boolean floatingEnabled;
    public final boolean typingHistoryEnabled;
    public final int orientation;
    public boolean hardwareKeyboardConnected;
    public final Flags flags = new Flags();
    private final int inputType;

    public SettingsValues(SharedPreferences prefs, Resources resources, EditorInfo editorInfo) {
        vibrate = prefs.getBoolean("vibrate", true);
        vibrateLevel = prefs.getInt("vibrate_level", -1);
        sound = prefs.getBoolean("sound", false);
        soundLevel = prefs.getInt("sound_level", 50);
        keyboardSizeMultiplier = prefs.getFloat("keyboard_size_multiplier", 1f);
        autoCap = prefs.getBoolean("auto_cap", true);
        numberRowEnabled = prefs.getBoolean("number_row", false);
        keyPreviewPopupEnabled = prefs.getBoolean("popup_on", true);
        gestureInputEnabled = prefs.getBoolean("gesture_input_enabled", true);
        emojiRowEnabled = prefs.getBoolean("emoji_row", true);
        floatingEnabled = prefs.getBoolean("floating_keyboard", false);
        typingHistoryEnabled = prefs.getBoolean("typing_history", false);
        Configuration configuration = resources.getConfiguration();
        orientation = configuration.orientation;
        hardwareKeyboardConnected = Settings.hasHardwareKeyboard(configuration);
        inputType = editorInfo == null ? 0 : editorInfo.inputType;
        // Fields that take no suggestions (passwords, e-mail, URIs) have suggestions off.
        int variation = inputType & EditorInfo.TYPE_MASK_VARIATION;
        flags.suggestionsDisabled = (inputType & EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0
                || variation == EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                || variation == EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD;
    }

    public boolean isTypingHistoryEnabled() {
        return typingHistoryEnabled;
    }

    public boolean isSameInputType(EditorInfo editorInfo) {
        return editorInfo != null && editorInfo.inputType == inputType;
    }

    public boolean hasSameOrientation(Configuration configuration) {
        return configuration.orientation == orientation;
    }
}
