package com.ixtebex.suggestions.nativesuggestions.transliteration;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ixtebex.suggestions.nativesuggestions.reversetransliteration.ReverseTransliteration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import models.ModelConfig;

@RunWith(RobolectricTestRunner.class)
public class TransliterationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Transliteration transliteration = Transliteration.getInstance(app, ModelConfig.getModelDir());

    @Test
    public void joinsConsonantsAndEndsWordsWithChillu() {
        assertEquals("അവൻ", transliteration.transliterate("avan"));
        assertEquals("എന്റെ", transliteration.transliterate("ente"));
        assertEquals("അമ്മ", transliteration.transliterate("amma"));
        assertEquals("സുഖം", transliteration.transliterate("sukham"));
    }

    @Test
    public void aKnownWordFromAnAlternateSpellingRanksFirst() {
        // "njan" spells ഞൻ by the rules; its long-vowel alternate is the common word ഞാൻ.
        assertEquals("ഞൻ", transliteration.transliterate("njan"));
        assertEquals("ഞാൻ", transliteration.getCandidates("njan", 5).get(0));
        assertEquals("ഞൻ", transliteration.getCandidates("njan", 5).get(1));
    }

    @Test
    public void spellsNativeWordsBackInLatin() {
        assertEquals("avan", ReverseTransliteration.getInstance(app).toLatin("അവൻ"));
        assertEquals("ente", ReverseTransliteration.getInstance(app).toLatin("എന്റെ"));
    }
}
