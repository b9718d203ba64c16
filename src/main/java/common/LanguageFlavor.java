package common;

import java.util.EnumSet;
import java.util.Set;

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

    /** The seven flavors with the most first-language speakers in India (2011 census). */
    public static final Set<LanguageFlavor> TOP_7_LANGUAGES =
            EnumSet.of(HINDI, BANGLA, MARATHI, TELUGU, TAMIL, GUJARATI, URDU);
}
