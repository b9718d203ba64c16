package ranking;

import android.content.Context;

import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;
import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;
import com.ixtebex.suggestions.nativesuggestions.smartpredictor.SmartPredictor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import dictionary.DictionaryFacilitator;
import settings.Settings;
import words.SuggestedWords;
import words.SuggestedWords.SuggestedWordInfo;

/**
 * Puts the suggestions of every source in strip order. For a word typed in Latin letters: the
 * user's own native words, the best transliteration, the typed word itself, the online
 * candidates, the other transliterations, native completions of the best one, then English
 * completions (history words only while typing history is on). A word appears once, at its first
 * place. A word typed in the native script comes first, then its completions. Native completions
 * only while native prediction (smart_prediction) is on. With nothing typed, the next words
 * predicted from the word before, while next_word_suggestions is on.
 */
public final class SuggestionRanker {
    public static final int MAX_SUGGESTIONS = 12;
    static final int MAX_NATIVE_COMPLETIONS = 2;
    static final int MAX_ENGLISH_COMPLETIONS = 3;
    private final SmartPredictor smartPredictor;
    private final NativePredictor nativePredictor;
    private final DictionaryFacilitator dictionaries;
    private final Settings settings;

    public SuggestionRanker(Context context, SmartPredictor smartPredictor, NativePredictor nativePredictor,
            DictionaryFacilitator dictionaries, Settings settings) {
        this.smartPredictor = smartPredictor;
        this.nativePredictor = nativePredictor;
        this.dictionaries = dictionaries;
        this.settings = settings;
    }

    /**
     * @param transliterations best first; empty when the field takes English only
     * @param online the online candidates, or null before or without an answer
     */
    public SuggestedWords rankLatin(String typedWord, List<SuggestedWordInfo> userWords,
            List<String> transliterations, List<String> online) {
        ArrayList<SuggestedWordInfo> result = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (SuggestedWordInfo info : userWords) {
            add(result, seen, info);
        }
        if (!transliterations.isEmpty()) {
            add(result, seen, nativeWord(transliterations.get(0), SuggestedWordInfo.KIND_TRANSLITERATION,
                    Dictionary.DICTIONARY_TRANSLITERATION));
        }
        SuggestedWordInfo typed = new SuggestedWordInfo(typedWord, Integer.MAX_VALUE, SuggestedWordInfo.KIND_TYPED,
                Dictionary.DICTIONARY_TYPED, false);
        add(result, seen, typed);
        if (online != null) {
            for (String word : online) {
                add(result, seen, nativeWord(word, SuggestedWordInfo.KIND_TRANSLITERATION, Dictionary.DICTIONARY_ONLINE));
            }
        }
        for (String word : transliterations) {
            add(result, seen, nativeWord(word, SuggestedWordInfo.KIND_TRANSLITERATION,
                    Dictionary.DICTIONARY_TRANSLITERATION));
        }
        if (!transliterations.isEmpty() && settings.getCurrent().renlaRio) {
            for (String word : nativePredictor.complete(transliterations.get(0), MAX_NATIVE_COMPLETIONS)) {
                add(result, seen, nativeWord(word, SuggestedWordInfo.KIND_NATIVE_PREDICTION,
                        Dictionary.DICTIONARY_NATIVE_PREDICTION));
            }
        }
        boolean withHistory = settings.getCurrent().isTypingHistoryEnabled();
        for (SuggestedWordInfo info : dictionaries.getSuggestions(typedWord, MAX_ENGLISH_COMPLETIONS + 1)) {
            if (withHistory || info.sourceDict != Dictionary.DICTIONARY_HISTORY) {
                add(result, seen, info);
            }
        }
        // Transliterated words commit on space, unless the user's own word leads or space is set
        // not to select a suggestion (auto_replace).
        boolean autoCorrect = settings.getCurrent().autoReplace && !transliterations.isEmpty() && userWords.isEmpty();
        return new SuggestedWords(result, typed, autoCorrect, SuggestedWords.INPUT_STYLE_DEFAULT);
    }

    public SuggestedWords rankNative(String typedWord) {
        ArrayList<SuggestedWordInfo> result = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        SuggestedWordInfo typed = nativeWord(typedWord, SuggestedWordInfo.KIND_TYPED, Dictionary.DICTIONARY_TYPED);
        add(result, seen, typed);
        if (settings.getCurrent().renlaRio) {
            for (String word : nativePredictor.complete(typedWord, MAX_SUGGESTIONS)) {
                add(result, seen, nativeWord(word, SuggestedWordInfo.KIND_NATIVE_PREDICTION,
                        Dictionary.DICTIONARY_NATIVE_PREDICTION));
            }
        }
        return new SuggestedWords(result, typed, false, SuggestedWords.INPUT_STYLE_DEFAULT);
    }

    public SuggestedWords rankNextWords(String previousWords) {
        ArrayList<SuggestedWordInfo> result = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        if (!settings.prefs.getBoolean("next_word_suggestions", true)) {
            return new SuggestedWords(result, null, false, SuggestedWords.INPUT_STYLE_DEFAULT);
        }
        for (String word : smartPredictor.predictNext(previousWords, MAX_SUGGESTIONS)) {
            add(result, seen, nativeWord(word, SuggestedWordInfo.KIND_NEXT_WORD, Dictionary.DICTIONARY_NEXT_WORD_NATIVE));
        }
        return new SuggestedWords(result, null, false, SuggestedWords.INPUT_STYLE_DEFAULT);
    }

    private static SuggestedWordInfo nativeWord(String word, int kind, Dictionary dictionary) {
        return new SuggestedWordInfo(word, 0, kind, dictionary, true);
    }

    private static void add(List<SuggestedWordInfo> result, Set<String> seen, SuggestedWordInfo info) {
        if (result.size() < MAX_SUGGESTIONS && !info.word.isEmpty() && seen.add(info.word)) {
            result.add(info);
        }
    }
}
