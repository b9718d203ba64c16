package com.ixtebex.suggestions.nativesuggestions.nativepredictor;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.ModelConfig;

/**
 * The native words the keyboard knows, with how often each is used: it says how common a word
 * is and completes a native prefix to the most common words that start with it.
 */
public final class NativePredictor {
    private static final String TAG = "NativePredictor";
    static final String WORDS_FILE = "native_words.tsv";
    private static NativePredictor instance;
    private final Map<String, Integer> counts = new HashMap<>();
    /** Sorted by count, highest first. */
    private final List<String> byCount = new ArrayList<>();

    public NativePredictor(InputStream words) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(words, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\t");
            counts.put(parts[0], Integer.parseInt(parts[1]));
        }
        byCount.addAll(counts.keySet());
        byCount.sort((a, b) -> counts.get(b) - counts.get(a));
    }

    private NativePredictor() {}

    public static synchronized NativePredictor getInstance(Context context) {
        if (instance == null) {
            try (InputStream in = context.getAssets().open(ModelConfig.getModelDir() + "/" + WORDS_FILE)) {
                instance = new NativePredictor(in);
            } catch (IOException e) {
                Log.e(TAG, "Native words not loaded", e);
                instance = new NativePredictor();
            }
        }
        return instance;
    }

    public boolean isLoaded() {
        return !counts.isEmpty();
    }

    /** 0 for an unknown word. */
    public int getCount(String word) {
        Integer count = counts.get(word);
        return count == null ? 0 : count;
    }

    /** The most common words that start with the prefix and are longer than it. */
    public List<String> complete(String prefix, int limit) {
        List<String> result = new ArrayList<>();
        if (prefix.isEmpty()) {
            return result;
        }
        for (String word : byCount) {
            if (result.size() >= limit) {
                break;
            }
            if (word.length() > prefix.length() && word.startsWith(prefix)) {
                result.add(word);
            }
        }
        return result;
    }
}
