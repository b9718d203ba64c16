package langswitch;

/** The language the keys type in: English letters, or the native language (transliterated or on its own layout). */
public enum TypingLanguage {
    ENGLISH,
    NATIVE
}
