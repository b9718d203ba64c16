package com.ixtebex.settings;

import app.voice.LanguageVariant;

/** The typing settings voice typing reads: the voice variant and the sentence punctuation. */
public final class KeyboardSettings {
    /** The variant voice typing starts in; native until another is picked. */
    public LanguageVariant voiceVariant = LanguageVariant.NATIVE;
    public final SpacingAndPunctuations spacingAndPunctuations = new SpacingAndPunctuations();

    public static final class SpacingAndPunctuations {
        /** Marks after which a new sentence starts capitalized. */
        public boolean isSentenceTerminator(char c) {
            return c == '.' || c == '?' || c == '!';
        }
    }
}
