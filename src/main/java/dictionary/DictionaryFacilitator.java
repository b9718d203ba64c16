package dictionary;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import words.SuggestedWords;

/**
 * The English dictionaries for a locale: the main word list shipped in the assets and the history
 * of words the user committed, kept in preferences. Completions come from history first, then the
 * main list, most used first.
 */
public class DictionaryFacilitator {
    private static final String TAG = "DictionaryFacilitator";
    static final String MAIN_DICTIONARY = "dictionaries/english_words.tsv";
    static final String HISTORY_PREFS = "english_history";
    private final ExecutorService loader = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Map<String, Integer> mainWords = new HashMap<>();
    private final Map<String, Integer> history = new HashMap<>();
    private SharedPreferences historyPrefs;
    private Locale locale;
    private boolean useHistory;

    public interface Listener {
        void onUpdateMainDictionaryAvailability(boolean available);
    }

    /**
     * Loads the main dictionary in the background unless it is loaded for this locale already;
     * the listener hears whether it is available once the load ends.
     */
    public void resetDictionaries(Context context, Locale newLocale, boolean useHistory, boolean forceReload,
            Listener listener) {
        Context appContext = context.getApplicationContext();
        this.useHistory = useHistory;
        synchronized (history) {
            historyPrefs = appContext.getSharedPreferences(HISTORY_PREFS, Context.MODE_PRIVATE);
            history.clear();
            if (useHistory) {
                for (Map.Entry<String, ?> entry : historyPrefs.getAll().entrySet()) {
                    history.put(entry.getKey(), (Integer) entry.getValue());
                }
            }
        }
        if (!forceReload && newLocale.equals(locale) && !mainWords.isEmpty()) {
            listener.onUpdateMainDictionaryAvailability(true);
            return;
        }
        locale = newLocale;
        loader.execute(() -> {
            Map<String, Integer> words = new HashMap<>();
            try (InputStream in = appContext.getAssets().open(MAIN_DICTIONARY)) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        String[] parts = line.split("\t");
                        words.put(parts[0], Integer.parseInt(parts[1]));
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Main dictionary not loaded", e);
            }
            mainWords = words;
            mainHandler.post(() -> listener.onUpdateMainDictionaryAvailability(!words.isEmpty()));
        });
    }

    public boolean isForLocale(Locale locale) {
        return locale.equals(this.locale);
    }

    public boolean hasMainDictionary() {
        return !mainWords.isEmpty();
    }

    public boolean isValidWord(String word) {
        String lower = word.toLowerCase(Locale.ROOT);
        synchronized (history) {
            if (history.containsKey(lower)) {
                return true;
            }
        }
        return mainWords.containsKey(lower);
    }

    /** Counts a committed word in the history. */
    public void addToHistory(String word) {
        if (!useHistory || word.isEmpty()) {
            return;
        }
        String lower = word.toLowerCase(Locale.ROOT);
        synchronized (history) {
            Integer count = history.get(lower);
            int next = count == null ? 1 : count + 1;
            history.put(lower, next);
            historyPrefs.edit().putInt(lower, next).apply();
        }
    }

    public void removeWord(String dictType, String word) {
        if (!"history".equals(dictType)) {
            return;
        }
        synchronized (history) {
            history.remove(word);
            if (historyPrefs != null) {
                historyPrefs.edit().remove(word).apply();
            }
        }
    }

    /**
     * Words that start with the typed word, history words first, each group most used first. The
     * typed word itself is not included. Case follows the typed word's first letter.
     */
    public List<SuggestedWords.SuggestedWordInfo> getSuggestions(String typedWord, int limit) {
        List<SuggestedWords.SuggestedWordInfo> result = new ArrayList<>();
        String prefix = typedWord.toLowerCase(Locale.ROOT);
        List<String> seen = new ArrayList<>();
        synchronized (history) {
            addCompletions(history, prefix, typedWord, Dictionary.DICTIONARY_HISTORY, limit, seen, result);
        }
        addCompletions(mainWords, prefix, typedWord, Dictionary.DICTIONARY_MAIN, limit, seen, result);
        return result;
    }

    private static void addCompletions(Map<String, Integer> words, String prefix, String typedWord,
            Dictionary dictionary, int limit, List<String> seen, List<SuggestedWords.SuggestedWordInfo> out) {
        List<Map.Entry<String, Integer>> matches = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : words.entrySet()) {
            if (entry.getKey().startsWith(prefix) && !entry.getKey().equals(prefix) && !seen.contains(entry.getKey())) {
                matches.add(entry);
            }
        }
        matches.sort((a, b) -> b.getValue() - a.getValue());
        boolean capitalized = !typedWord.isEmpty() && Character.isUpperCase(typedWord.charAt(0));
        for (Map.Entry<String, Integer> match : matches) {
            if (out.size() >= limit) {
                return;
            }
            String word = match.getKey();
            seen.add(word);
            SuggestedWords.SuggestedWordInfo info = new SuggestedWords.SuggestedWordInfo(
                    capitalized ? Character.toUpperCase(word.charAt(0)) + word.substring(1) : word, match.getValue(),
                    SuggestedWords.SuggestedWordInfo.KIND_COMPLETION, dictionary, false);
            if (dictionary == Dictionary.DICTIONARY_HISTORY) {
                info.historyEntry = word;
            }
            out.add(info);
        }
    }

    /** Writes nothing more: history is saved as each word is counted. */
    public void onFinishInput() {}

    public void close() {
        mainWords = new HashMap<>();
        locale = null;
    }
}
