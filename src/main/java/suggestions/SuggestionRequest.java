package suggestions;

import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/**
 * Why suggestions are asked for, and whether the field takes transliterated words: email, web
 * address, password, number and phone fields get English only.
 */
public final class SuggestionRequest {
    public final Reason reason;
    private final boolean skipTransliteration;

    SuggestionRequest(Reason reason, boolean skipTransliteration) {
        this.reason = reason;
        this.skipTransliteration = skipTransliteration;
    }

    public static SuggestionRequest create(InputMethodService service, Reason reason) {
        EditorInfo info = service.getCurrentInputEditorInfo();
        return new SuggestionRequest(reason, info != null && isLatinOnlyField(info.inputType));
    }

    public boolean skipsTransliteration() {
        return skipTransliteration;
    }

    static boolean isLatinOnlyField(int inputType) {
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        if (inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE) {
            return true;
        }
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        return inputClass == InputType.TYPE_CLASS_TEXT && (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_URI
                || variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
    }

    public enum Reason {
        ON_CODE_POINT,
        MANUAL_SUGGESTION_PICK,
        AFTER_WORD_REMOVE,
        MSG_UPDATE_SUGGESTION_STRIP,
        UPDATE_SELECTION_OR_KEYBOARD_OPEN
    }
}
