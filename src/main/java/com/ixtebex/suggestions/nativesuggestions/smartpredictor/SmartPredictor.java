package com.ixtebex.suggestions.nativesuggestions.smartpredictor;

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

/**
 * Predicts the next native word from the word before it, by the word pairs of the model folder,
 * most frequent pair first.
 */
public final class SmartPredictor {
    private static final String TAG = "SmartPredictor";
    static final String BIGRAMS_FILE = "native_bigrams.tsv";
    private static SmartPredictor instance;
    /** Next words of each word, most frequent first. */
    private final Map<String, List<String>> nextWords = new HashMap<>();

    SmartPredictor(InputStream bigrams) throws IOException {
        Map<String, Integer> counts = new HashMap<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(bigrams, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\t");
            nextWords.computeIfAbsent(parts[0], key -> new ArrayList<>()).add(parts[1]);
            counts.put(parts[0] + "\t" + parts[1], Integer.parseInt(parts[2]));
        }
        for (Map.Entry<String, List<String>> entry : nextWords.entrySet()) {
            String previous = entry.getKey();
            entry.getValue().sort((a, b) -> counts.get(previous + "\t" + b) - counts.get(previous + "\t" + a));
        }
    }

    private SmartPredictor() {}

    public static synchronized SmartPredictor getInstance(Context context, String modelDir) {
        if (instance == null) {
            try (InputStream in = context.getAssets().open(modelDir + "/" + BIGRAMS_FILE)) {
                instance = new SmartPredictor(in);
            } catch (IOException e) {
                Log.e(TAG, "Word pairs not loaded", e);
                instance = new SmartPredictor();
            }
        }
        return instance;
    }

    /** Looks at the last word of the text before the cursor. */
    public List<String> predictNext(String previousWords, int limit) {
        List<String> result = new ArrayList<>();
        if (previousWords == null) {
            return result;
        }
        String[] words = previousWords.trim().split("\\s+");
        List<String> next = nextWords.get(words[words.length - 1]);
        if (next != null) {
            result.addAll(next.subList(0, Math.min(limit, next.size())));
        }
        return result;
    }
}
