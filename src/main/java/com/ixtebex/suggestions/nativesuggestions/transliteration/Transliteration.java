package com.ixtebex.suggestions.nativesuggestions.transliteration;

import android.content.Context;

import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Offline transliteration of a word typed in Latin letters into the native script, by the rules
 * of the scheme file in the model folder: the longest Latin sequence that names a consonant or a
 * vowel is taken at each step; consonants in a row join with the virama; a consonant that ends
 * the word takes its final form (chillu) or the virama. Candidates are made from the spellings
 * the scheme marks as alternates and ranked by how common the native word is.
 */
public final class Transliteration {
    static final String SCHEME_FILE = "transliteration_scheme.tsv";
    static final char VIRAMA = '\u0D4D';
    /** Latin spellings tried at most, per word. */
    static final int MAX_VARIANTS = 40;
    private static Transliteration instance;

    final Map<String, String> consonants = new HashMap<>();
    final Map<String, String[]> vowels = new HashMap<>();
    final Map<String, String> finals = new HashMap<>();
    final List<String[]> alternates = new ArrayList<>();
    private final NativePredictor predictor;
    private int longest;

    public Transliteration(InputStream scheme, NativePredictor predictor) throws IOException {
        this.predictor = predictor;
        BufferedReader reader = new BufferedReader(new InputStreamReader(scheme, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\t", -1);
            switch (parts[0]) {
                case "v":
                    vowels.put(parts[1], new String[]{parts[2], parts[3]});
                    break;
                case "c":
                    consonants.put(parts[1], parts[2]);
                    break;
                case "f":
                    finals.put(parts[1], parts[2]);
                    break;
                case "alt":
                    alternates.add(new String[]{parts[1], parts[2]});
                    break;
                default:
                    continue;
            }
            longest = Math.max(longest, parts[1].length());
        }
    }

    public static synchronized Transliteration getInstance(Context context, String modelDir) {
        if (instance == null) {
            NativePredictor predictor = NativePredictor.getInstance(context);
            try (InputStream in = context.getAssets().open(modelDir + "/" + SCHEME_FILE)) {
                instance = new Transliteration(in, predictor);
            } catch (IOException e) {
                throw new IllegalStateException("Transliteration scheme missing", e);
            }
        }
        return instance;
    }

    public Map<String, String> getConsonants() {
        return consonants;
    }

    public Map<String, String[]> getVowels() {
        return vowels;
    }

    public Map<String, String> getFinals() {
        return finals;
    }

    /** The rule-based spelling of the word. Letters the scheme doesn't name pass through. */
    public String transliterate(String latin) {
        StringBuilder out = new StringBuilder();
        String pending = null;
        int i = 0;
        while (i < latin.length()) {
            String consonant = match(consonants, latin, i);
            if (consonant != null) {
                if (pending != null) {
                    out.append(VIRAMA);
                }
                out.append(consonants.get(consonant));
                pending = consonant;
                i += consonant.length();
                continue;
            }
            String vowel = match(vowels, latin, i);
            if (vowel != null) {
                out.append(vowels.get(vowel)[pending != null ? 1 : 0]);
                pending = null;
                i += vowel.length();
                continue;
            }
            if (pending != null) {
                endConsonant(out, pending);
                pending = null;
            }
            out.append(latin.charAt(i));
            i++;
        }
        if (pending != null) {
            endConsonant(out, pending);
        }
        return out.toString();
    }

    /**
     * Native candidates for the word, best first: words the predictor knows, most common first,
     * then the others in the order their spellings were made, the rule-based spelling first.
     */
    public List<String> getCandidates(String latin, int limit) {
        LinkedHashSet<String> natives = new LinkedHashSet<>();
        for (String spelling : spellings(latin)) {
            natives.add(transliterate(spelling));
        }
        List<String> known = new ArrayList<>();
        List<String> unknown = new ArrayList<>();
        for (String word : natives) {
            if (predictor != null && predictor.getCount(word) > 0) {
                known.add(word);
            } else {
                unknown.add(word);
            }
        }
        known.sort((a, b) -> predictor.getCount(b) - predictor.getCount(a));
        known.addAll(unknown);
        return known.size() > limit ? new ArrayList<>(known.subList(0, limit)) : known;
    }

    /** The word and its alternate spellings, one change at a time, then two. */
    private List<String> spellings(String latin) {
        LinkedHashSet<String> result = new LinkedHashSet<>();
        result.add(latin);
        List<String> level = new ArrayList<>(result);
        for (int depth = 0; depth < 2 && result.size() < MAX_VARIANTS; depth++) {
            List<String> next = new ArrayList<>();
            for (String word : level) {
                for (String[] pair : alternates) {
                    addReplacements(word, pair[0], pair[1], next);
                    addReplacements(word, pair[1], pair[0], next);
                }
            }
            level = new ArrayList<>();
            for (String word : next) {
                if (result.size() >= MAX_VARIANTS) {
                    break;
                }
                if (result.add(word)) {
                    level.add(word);
                }
            }
        }
        return new ArrayList<>(result);
    }

    /** A single letter is not replaced where it is doubled or part of a longer run. */
    private static void addReplacements(String word, String from, String to, List<String> out) {
        int index = word.indexOf(from);
        while (index >= 0) {
            int end = index + from.length();
            boolean partOfRun = from.length() == 1
                    && (index > 0 && word.charAt(index - 1) == from.charAt(0)
                            || end < word.length() && word.charAt(end) == from.charAt(0));
            if (!partOfRun) {
                out.add(word.substring(0, index) + to + word.substring(end));
            }
            index = word.indexOf(from, index + 1);
        }
    }

    private void endConsonant(StringBuilder out, String consonant) {
        String finalForm = finals.get(consonant);
        if (finalForm != null) {
            out.setLength(out.length() - consonants.get(consonant).length());
            out.append(finalForm);
        } else {
            out.append(VIRAMA);
        }
    }

    private String match(Map<String, ?> table, String latin, int start) {
        for (int length = Math.min(longest, latin.length() - start); length > 0; length--) {
            String key = latin.substring(start, start + length);
            if (table.containsKey(key)) {
                return key;
            }
        }
        return null;
    }
}
