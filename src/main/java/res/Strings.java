package res;

import com.clusterdev.malayalamkeyboard.R;

/** String ids under the names the keyboard service and the setup wizard use. */
public final class Strings {
    public static final int noSuggestionsImeOption = R.string.ime_no_suggestions_ime_option;
    public static final int remove = R.string.ime_remove;
    public static final int cancel = R.string.ime_cancel;
    public static final int transliterationConfig = R.string.ime_transliteration_language;
    public static final int languageKeyName = R.string.ime_language_key_name;
    public static final int languageKeyHint = R.string.ime_language_key_hint;
    public static final int appName = R.string.evnefen_app_name;
    public static final int exitSetupMessage = R.string.evnefen_exit_setup_message;
    public static final int enableKeyboardLabel = R.string.evnefen_enable_keyboard_label;
    public static final int enableKeyboardTitle = R.string.evnefen_enable_keyboard_title;
    public static final int chooseKeyboardLabel = R.string.evnefen_choose_keyboard_label;
    public static final int exitLabel = R.string.evnefen_exit_label;
    public static final int privacyPolicyUrl = R.string.evnefen_privacy_policy_url;
    public static final int privacyPolicyTitle = R.string.evnefen_privacy_policy_title;
    public static final int keyboardPickerError = R.string.evnefen_keyboard_picker_error;
    public static final int cantSendHere = R.string.mediasend_cant_send_here;
    public static final int cantSendAnimatedHere = R.string.mediasend_cant_send_animated_here;
    public static final int layout_selector_disabled = R.string.layout_selector_disabled;

    private Strings() {}
}
