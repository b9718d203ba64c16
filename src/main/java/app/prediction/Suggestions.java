package app.prediction;

import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserDalneVia;

import java.util.ArrayList;

import words.SuggestedWords;

/**
 * Ranked words for the strip, each with the Prediction it came from. They are the strip's
 * SuggestedWords, so the input logic and the strip take them as they take any others.
 */
public final class Suggestions extends SuggestedWords {

    public Suggestions(ArrayList<SuggestedWordInfo> suggestions) {
        super(suggestions, null, false, INPUT_STYLE_DEFAULT);
    }

    public static final class Suggestion extends SuggestedWords.SuggestedWordInfo {
        /** The word as the source had it before it was cleaned up for the strip. */
        public final String rawWord;
        public final Prediction prediction;

        public Suggestion(String word, String rawWord, int score, int kind, String source, Prediction prediction,
                UserDalneVia.Entry nativeWord, boolean isNative, boolean isShortcut) {
            super(word, score, kind, dictionaryOf(source), isNative);
            this.rawWord = rawWord;
            this.prediction = prediction;
            this.nativeWord = nativeWord;
            if (isShortcut) {
                markAsShortcut();
            }
        }

        /**
         * The prediction of a word from a source named as the dictionaries name themselves
         * ("handwriting", "user_typed"); with full set, the prediction is also the full English word.
         */
        public static Prediction createPrediction(String source, String wordEn, String prediction, boolean full) {
            return new Prediction(typeOf(source), wordEn, full ? prediction : wordEn, prediction);
        }

        private static Prediction.PredictionType typeOf(String source) {
            for (Prediction.PredictionType type : Prediction.PredictionType.values()) {
                if (type.name().equalsIgnoreCase(source)
                        || new Prediction(type, null, null).getSourceLabel().equals(source)) {
                    return type;
                }
            }
            return Prediction.PredictionType.ENGLISH_DICTIONARY;
        }

        private static Dictionary dictionaryOf(String source) {
            Dictionary[] dictionaries = {Dictionary.DICTIONARY_TYPED, Dictionary.DICTIONARY_MAIN,
                    Dictionary.DICTIONARY_HISTORY, Dictionary.DICTIONARY_USER_SHORTCUT,
                    Dictionary.DICTIONARY_HANDWRITING, Dictionary.DICTIONARY_USER_NATIVE,
                    Dictionary.DICTIONARY_TRANSLITERATION, Dictionary.DICTIONARY_ONLINE,
                    Dictionary.DICTIONARY_NATIVE_PREDICTION, Dictionary.DICTIONARY_NEXT_WORD_NATIVE};
            for (Dictionary dictionary : dictionaries) {
                if (dictionary.mDictType.equals(source)) {
                    return dictionary;
                }
            }
            return new Dictionary(source);
        }
    }
}
