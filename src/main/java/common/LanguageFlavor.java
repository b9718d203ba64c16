package common;

/**
 * The language this build of the keyboard is made for. The manifest package is the Malayalam
 * keyboard's, so that is the current flavor.
 */
public enum LanguageFlavor {
    ARABIC,
    URDU,
    BANGLA,
    HINDI,
    NEPALI,
    SANSKRIT,
    MARATHI,
    ODIA,
    GUJARATI,
    TAMIL,
    TELUGU,
    KANNADA,
    PUNJABI,
    RUSSIAN,
    MALAYALAM,
    SINHALA,
    CHINESE,
    JAPANESE,
    VIETNAMESE,
    AMHARIC,
    TIGRINYA;

    public static final LanguageFlavor CURRENT_FLAVOR = MALAYALAM;
}
