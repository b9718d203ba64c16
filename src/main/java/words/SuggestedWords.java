package words;

import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserDalneVia;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestions shown in the strip, best first, with the typed word they were made for.
 */
public class SuggestedWords {
    public static final int INPUT_STYLE_DEFAULT = 0;

    public List<SuggestedWordInfo> suggestions;
    public final SuggestedWordInfo typedWordInfo;
    public final boolean willAutoCorrect;
    public final int inputStyle;

    public SuggestedWords(ArrayList<SuggestedWordInfo> suggestions, SuggestedWordInfo typedWordInfo,
            boolean willAutoCorrect, int inputStyle) {
        this.suggestions = suggestions;
        this.typedWordInfo = typedWordInfo;
        this.willAutoCorrect = willAutoCorrect;
        this.inputStyle = inputStyle;
    }

    /** A new empty instance each time, since callers may change the list. */
    public static SuggestedWords empty() {
        return new SuggestedWords(new ArrayList<>(), null, false, INPUT_STYLE_DEFAULT);
    }

    public boolean isEmpty() {
        return suggestions.isEmpty();
    }

    public int size() {
        return suggestions.size();
    }

    /** Empty past the end of the list. */
    public String getWord(int index) {
        return index < suggestions.size() ? suggestions.get(index).word : "";
    }

    @Override
    public String toString() {
        return "SuggestedWords{typed=" + (typedWordInfo == null ? null : typedWordInfo.word) + ", autoCorrect="
                + willAutoCorrect + ", words=" + suggestions + "}";
    }

    public static class SuggestedWordInfo {
        public static final int KIND_TYPED = 0;
        public static final int KIND_CORRECTION = 1;
        public static final int KIND_COMPLETION = 2;
        public static final int KIND_TRANSLITERATION = 3;
        public static final int KIND_NATIVE_PREDICTION = 4;
        public static final int KIND_NEXT_WORD = 5;
        public static final int KIND_USER_NATIVE = 6;
        public static final int KIND_SHORTCUT = 7;
        public static final int KIND_HANDWRITING = 8;

        public final String word;
        public final int score;
        public final int kind;
        public final Dictionary sourceDict;
        /** True when the word is in the native script. */
        public final boolean isNative;
        /** The user's own word this suggestion came from, for user_native suggestions. */
        public UserDalneVia.Entry nativeWord;
        /** The history word to remove, for history suggestions. */
        public String historyEntry;
        private boolean shortcut;

        public SuggestedWordInfo(String word, int score, int kind, Dictionary sourceDict, boolean isNative) {
            this.word = word;
            this.score = score;
            this.kind = kind;
            this.sourceDict = sourceDict;
            this.isNative = isNative;
        }

        /** Shortcuts come from the pinned clipboard. */
        public void markAsShortcut() {
            shortcut = true;
        }

        public boolean isClipboardShortcut() {
            return shortcut;
        }

        public boolean isCorrection() {
            return kind == KIND_CORRECTION;
        }

        public boolean isNextWordPrediction() {
            return kind == KIND_NEXT_WORD;
        }

        /** The user's own words, history words and clipboard shortcuts can be removed. */
        public boolean isRemovable() {
            return shortcut || "user_native".equals(sourceDict.mDictType) || "history".equals(sourceDict.mDictType);
        }

        @Override
        public String toString() {
            return word + "(" + sourceDict + ")";
        }
    }
}
