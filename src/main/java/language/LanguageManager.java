package language;

/** The keyboard's languages: currentLanguage is the one the keys and models are for. */
public final class LanguageManager {
    /** The keyboard types Malayalam; its models are the ones loaded. */
    public KeyboardLanguage currentLanguage = new KeyboardLanguage("ml");
}
