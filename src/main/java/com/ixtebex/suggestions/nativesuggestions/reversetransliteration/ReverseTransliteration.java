package com.ixtebex.suggestions.nativesuggestions.reversetransliteration;

import android.content.Context;

import com.ixtebex.suggestions.nativesuggestions.transliteration.Transliteration;

import java.util.HashMap;
import java.util.Map;

import models.ModelConfig;

/**
 * Spells a native word back in Latin letters, by the same scheme as Transliteration read the
 * other way: a consonant takes its inherent "a" unless a vowel sign or the virama follows it.
 */
public final class ReverseTransliteration {
    private static ReverseTransliteration instance;
    private final Context context;
    private final Map<String, String> consonants = new HashMap<>();
    private final Map<String, String> vowels = new HashMap<>();
    private final Map<String, String> signs = new HashMap<>();
    private int longest;

    private ReverseTransliteration(Context context) {
        this.context = context;
    }

    public static synchronized ReverseTransliteration getInstance(Context context) {
        if (instance == null) {
            instance = new ReverseTransliteration(context.getApplicationContext());
        }
        return instance;
    }

    /** Builds the tables once; later calls do nothing. */
    public synchronized void load() {
        if (!consonants.isEmpty()) {
            return;
        }
        Transliteration scheme = Transliteration.getInstance(context, ModelConfig.getModelDir());
        // The first Latin spelling in the scheme's order wins for each native form.
        for (Map.Entry<String, String> entry : scheme.getConsonants().entrySet()) {
            putShorter(consonants, entry.getValue(), entry.getKey());
        }
        for (Map.Entry<String, String> entry : scheme.getFinals().entrySet()) {
            putShorter(vowels, entry.getValue(), entry.getKey());
        }
        for (Map.Entry<String, String[]> entry : scheme.getVowels().entrySet()) {
            putShorter(vowels, entry.getValue()[0], entry.getKey());
            if (!entry.getValue()[1].isEmpty()) {
                putShorter(signs, entry.getValue()[1], entry.getKey());
            }
        }
        for (String key : consonants.keySet()) {
            longest = Math.max(longest, key.length());
        }
    }

    public String toLatin(String text) {
        load();
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            String consonant = match(consonants, text, i);
            if (consonant != null) {
                out.append(consonants.get(consonant));
                i += consonant.length();
                String sign = i < text.length() ? signs.get(String.valueOf(text.charAt(i))) : null;
                if (sign != null) {
                    out.append(sign);
                    i++;
                } else if (i < text.length() && text.charAt(i) == '\u0D4D') {
                    i++;
                } else {
                    out.append('a');
                }
                continue;
            }
            String vowel = vowels.get(String.valueOf(text.charAt(i)));
            out.append(vowel != null ? vowel : String.valueOf(text.charAt(i)));
            i++;
        }
        return out.toString();
    }

    /** Lowercase and shorter spellings are preferred, the way people type. */
    private static void putShorter(Map<String, String> map, String nativeForm, String latin) {
        String current = map.get(nativeForm);
        if (current == null || rank(latin) < rank(current)) {
            map.put(nativeForm, latin);
        }
    }

    private static int rank(String latin) {
        return latin.length() * 2 + (latin.equals(latin.toLowerCase()) ? 0 : 1);
    }

    private String match(Map<String, String> table, String text, int start) {
        for (int length = Math.min(longest, text.length() - start); length > 0; length--) {
            String key = text.substring(start, start + length);
            if (table.containsKey(key)) {
                return key;
            }
        }
        return null;
    }
}
