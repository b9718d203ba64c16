package com.ixtebex.translation;

import java.util.Locale;

/** A language the translation bar translates into, by its language tag. */
public final class TranslationLanguage {
    private final String tag;
    private final boolean voice;

    public TranslationLanguage(String tag, boolean voice) {
        this.tag = tag;
        this.voice = voice;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return Locale.forLanguageTag(tag).getDisplayName();
    }

    /** Whether voice input may be used while translating into this language. */
    public boolean supportsVoice() {
        return voice;
    }
}
