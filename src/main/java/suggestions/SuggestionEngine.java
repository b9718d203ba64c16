package suggestions;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;
import com.ixtebex.suggestions.nativesuggestions.smartpredictor.SmartPredictor;
import com.ixtebex.suggestions.nativesuggestions.transliteration.Transliteration;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import dalnevia.NativeWordSource;
import holders.ResultHolder;
import online.OnlineTransliterator;
import ranking.SuggestionRanker;
import words.SuggestedWords;

/**
 * Makes the suggestions for the typed word off the main thread and hands them to the listener on
 * it: first the offline result, then, when the transliteration API answers, the final one. A
 * newer request or cancel() drops the results of older ones. Results are cached per typed word
 * until reset(); the holder gets the offline result so a commit need not wait for the network.
 */
public final class SuggestionEngine {
    static final int CACHE_SIZE = 64;
    private static volatile boolean predictionEnabled;
    private final OnlineTransliterator onlineTransliterator;
    private final Listener listener;
    private final Transliteration transliteration;
    private final SuggestionRanker ranker;
    private final NativeWordSource userWords;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger generation = new AtomicInteger();
    private final LruCache<String, SuggestedWords> cache = new LruCache<>(CACHE_SIZE);

    public interface Listener {
        void onSuggestionsReady(SuggestedWords suggestedWords, boolean autoCorrect, boolean fromCache);
    }

    public SuggestionEngine(OnlineTransliterator onlineTransliterator, Listener listener, SmartPredictor smartPredictor,
            Transliteration transliteration, String modelDir, speech.SpeechController speechController,
            SuggestionRanker ranker, NativeWordSource userWords, NativePredictor nativePredictor) {
        this.onlineTransliterator = onlineTransliterator;
        this.listener = listener;
        this.transliteration = transliteration;
        this.ranker = ranker;
        this.userWords = userWords;
        predictionEnabled = nativePredictor.isLoaded();
    }

    /** On once the native word list has loaded. */
    public static boolean isPredictionEnabled() {
        return predictionEnabled;
    }

    public void setApiUrl(String url) {
        onlineTransliterator.setApiUrl(url);
    }

    public void requestSuggestions(String typedWord, String previousWords, ResultHolder<SuggestedWords> holder,
            SuggestionRequest request) {
        int requestId = generation.incrementAndGet();
        // A removed word must not come back from the cache.
        if (request.reason == SuggestionRequest.Reason.AFTER_WORD_REMOVE) {
            cache.evictAll();
        }
        String cacheKey = (request.skipsTransliteration() ? "en:" : "") + typedWord;
        SuggestedWords cached = typedWord.isEmpty() ? null : cache.get(cacheKey);
        if (cached != null) {
            if (holder != null) {
                holder.set(cached);
            }
            deliver(requestId, cached, true);
            return;
        }
        executor.execute(() -> {
            if (requestId != generation.get()) {
                return;
            }
            if (typedWord.isEmpty()) {
                deliver(requestId, ranker.rankNextWords(previousWords), false);
                return;
            }
            if (isNativeScript(typedWord)) {
                SuggestedWords words = ranker.rankNative(typedWord);
                cache.put(cacheKey, words);
                deliver(requestId, words, false);
                return;
            }
            boolean transliterate = !request.skipsTransliteration();
            List<String> candidates = transliterate
                    ? transliteration.getCandidates(typedWord, SuggestionRanker.MAX_SUGGESTIONS)
                    : Collections.emptyList();
            SuggestedWords offline = ranker.rankLatin(typedWord, userWords.find(typedWord), candidates, null);
            if (holder != null) {
                holder.set(offline);
            }
            deliver(requestId, offline, false);
            SuggestedWords result = offline;
            if (transliterate && onlineTransliterator.isEnabled()) {
                List<String> online = onlineTransliterator.fetch(typedWord, SuggestionRanker.MAX_SUGGESTIONS);
                if (online != null && !online.isEmpty()) {
                    result = ranker.rankLatin(typedWord, userWords.find(typedWord), candidates, online);
                    deliver(requestId, result, false);
                }
            }
            cache.put(cacheKey, result);
        });
    }

    /** Results of the requests made so far are dropped. */
    public void cancel() {
        generation.incrementAndGet();
    }

    public void reset() {
        cache.evictAll();
    }

    private void deliver(int requestId, SuggestedWords words, boolean fromCache) {
        mainHandler.post(() -> {
            if (requestId == generation.get()) {
                listener.onSuggestionsReady(words, words.willAutoCorrect, fromCache);
            }
        });
    }

    /** Any letter of the Malayalam block. */
    static boolean isNativeScript(String word) {
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            if (c >= '\u0D00' && c <= '\u0D7F') {
                return true;
            }
        }
        return false;
    }
}
