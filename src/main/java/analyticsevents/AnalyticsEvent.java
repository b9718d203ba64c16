package analyticsevents;

import dynamicevent.DynamicEvent;

import java.util.Locale;

/** The keyboard's typing and lifecycle events; each is sent under its name in lower case. */
public enum AnalyticsEvent implements DynamicEvent {
    APP_INSTALLED,
    APP_OPENED,
    APP_UNINSTALLED,
    APP_UPDATED,
    CREATE_INPUT_VIEW_ON_KEYBOARD_OPEN,
    EMOJI_ROW,
    EMOJI_ROW_REMOVED,
    GESTURE_ALTERNATE_SUGGESTION,
    GESTURE_MADE,
    KEYBOARD_ON_CREATE,
    KEYBOARD_ON_DESTROY,
    KEYBOARD_SWITCH,
    LANGUAGE_KEY_LONG_PRESS_HINT_CLOSED,
    LANGUAGE_KEY_LONG_PRESS_HINT_SHOWN,
    NATIVE_LAYOUT_NEXT_WORD,
    NATIVE_LAYOUT_WORD,
    NEXT_WORD_ENGLISH,
    NEXT_WORD_NATIVE,
    NEXT_WORD_SHOWN,
    PREDICTION_ML_SAME_WORD,
    PREDICTION_NATIVE,
    SPACEBAR_LONG_PRESSED,
    SUGGESTION_DELETED,
    SUGGESTION_DELETE_SHOWN,
    SUGGESTION_LONG_PRESSED,
    SUGGESTION_SHOWN_ONCE,
    SUGGESTION_SHOWN_ONCE_NATIVE,
    SUGGESTION_USER_SHORTCUT,
    TRANSLITERATION_NATIVE,
    TYPED_ENTRY_SET,
    UNINSTALL_PROMPT_CANCEL_CLICKED,
    UNINSTALL_PROMPT_SHOWN,
    UNINSTALL_PROMPT_UNINSTALL_CLICKED,
    USER_NATIVE_WORD_USED,
    WORD_EN,
    WORD_GESTURE,
    WORD_GESTURE_ALTERNATE,
    WORD_NATIVE,
    WORD_OTHER,
    WORD_REVERT_SHOWN;

    @Override
    public void validate() {
    }

    @Override
    public String getEventName() {
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String getDirtyEventName() {
        return getEventName();
    }
}
