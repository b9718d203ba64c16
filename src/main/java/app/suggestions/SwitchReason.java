package app.suggestions;

/** Why the keyboard's language was switched, as the suggestions are told of it. */
public enum SwitchReason {
    SMART_LANGUAGE_SELECTION,
    USER_LANGUAGE_TOGGLE
}
