package res;

import com.clusterdev.malayalamkeyboard.R;

/** String ids under the names the keyboard service uses. */
public final class Strings {
    public static final int noSuggestionsImeOption = R.string.ime_no_suggestions_ime_option;
    public static final int remove = R.string.ime_remove;
    public static final int cancel = R.string.ime_cancel;
    public static final int transliterationConfig = R.string.ime_transliteration_language;
    public static final int languageKeyName = R.string.ime_language_key_name;
    public static final int languageKeyHint = R.string.ime_language_key_hint;

    private Strings() {}
}
