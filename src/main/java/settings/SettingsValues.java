package settings;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.inputmethod.EditorInfo;

import com.clusterdev.malayalamkeyboard.R;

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

    /** Tells the characters of the app's native script from the others. */
    public static final class CharClassifier {
        public boolean isScriptChar(char c) {
            return script.ScriptUtils.isInScript(c, app.layout.LayoutSelector.getFlavorIndex());
        }
    }

    /** The spell-check options, rebuilt when spell_check_enabled changes. */
    public static final class SpellCheckConfig {
        public final boolean enabled;

        public SpellCheckConfig(boolean enabled) {
            this.enabled = enabled;
        }
    }

    // The settings screens write the fields they change here as well as in the preferences.
    public boolean vibrate;
    /** Vibration in ms; negative uses the view's haptic feedback. */
    public int vibrateLevel;
    public boolean sound;
    /** Key click volume, 0 to 100. */
    public int soundLevel;
    /** Key height multiplier. */
    public float keyboardSizeMultiplier;
    /** Key label size multiplier. */
    public float keyFontSizeMultiplier;
    public boolean insertSpace;
    public boolean autoReplace;
    public boolean revertWord;
    /** Smart prediction (pref smart_prediction). */
    public boolean renlaRio;
    public boolean keyBorder;
    public boolean doubleSpacePeriod;
    public boolean spaceTrackPad;
    public boolean deleteSwipe;
    /** Long-press delay in ms. */
    public int longPressTimeout;
    public SpellCheckConfig spellCheckConfig;
    public final boolean autoCap;
    public final boolean numberRowEnabled;
    public final boolean keyPreviewPopupEnabled;
    public final boolean gestureInputEnabled;
    public final boolean emojiRowEnabled;
    public final boolean floatingEnabled;
    public final boolean typingHistoryEnabled;
    /** Tells the characters of the keyboard's native script from the others. */
    public final CharClassifier charClassifier = new CharClassifier();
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
        keyFontSizeMultiplier = prefs.getFloat("key_font_size_multiplier", 1f);
        insertSpace = prefs.getBoolean("insert_space", true);
        autoReplace = prefs.getBoolean("auto_replace", true);
        revertWord = prefs.getBoolean("revert_word", true);
        renlaRio = prefs.getBoolean("smart_prediction", true);
        keyBorder = prefs.getBoolean("key_border", true);
        doubleSpacePeriod = prefs.getBoolean("pref_key_use_double_space_period", false);
        spaceTrackPad = prefs.getBoolean("pref_space_track_pad", true);
        deleteSwipe = prefs.getBoolean("pref_delete_swipe", true);
        longPressTimeout = prefs.getInt("longpress_timeout", resources.getInteger(R.integer.config_default_longpress_key_timeout));
        spellCheckConfig = new SpellCheckConfig(prefs.getBoolean("spell_check_enabled", true));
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

    /** The spell-check options as the preferences hold them now. */
    public static SpellCheckConfig createSpellCheckConfig(Resources resources) {
        return new SpellCheckConfig(Settings.instance.isSpellCheckEnabled());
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
