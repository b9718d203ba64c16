package com.ixtebex.suggestions.englishsuggestions.dict;

/**
 * Names the source a suggestion came from. mDictType is what removal and analytics test.
 */
public class Dictionary {
    public static final Dictionary DICTIONARY_TYPED = new Dictionary("user_typed");
    public static final Dictionary DICTIONARY_MAIN = new Dictionary("main");
    public static final Dictionary DICTIONARY_HISTORY = new Dictionary("history");
    public static final Dictionary DICTIONARY_USER_SHORTCUT = new Dictionary("user_shortcut");
    public static final Dictionary DICTIONARY_HANDWRITING = new Dictionary("handwriting");
    public static final Dictionary DICTIONARY_USER_NATIVE = new Dictionary("user_native");
    public static final Dictionary DICTIONARY_TRANSLITERATION = new Dictionary("transliteration");
    public static final Dictionary DICTIONARY_ONLINE = new Dictionary("online");
    public static final Dictionary DICTIONARY_NATIVE_PREDICTION = new Dictionary("native_prediction");
    public static final Dictionary DICTIONARY_NEXT_WORD_NATIVE = new Dictionary("next_word_native");

    public final String mDictType;

    public Dictionary(String dictType) {
        mDictType = dictType;
    }

    @Override
    public String toString() {
        return mDictType;
    }
}
