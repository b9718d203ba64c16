package words;

/**
 * A suggestion the user committed, at its zero-based position in the strip, with the kind of
 * source it came from.
 */
public final class PickedSuggestion {
    public final int position;
    private final String word;
    private final Kind kind;

    public PickedSuggestion(String word, int position, Kind kind) {
        this.word = word;
        this.position = position;
        this.kind = kind;
    }

    /** The kind follows the source of the suggestion. */
    public static PickedSuggestion of(SuggestedWords.SuggestedWordInfo info, int position) {
        return new PickedSuggestion(info.word, position, Kind.fromDictType(info.sourceDict.mDictType));
    }

    public String getWord() {
        return word;
    }

    public Kind getKind() {
        return kind;
    }

    public boolean isGesture() {
        return kind == Kind.GESTURE;
    }

    public boolean isCommand() {
        return kind == Kind.COMMAND;
    }

    public boolean isPrediction() {
        return kind == Kind.NATIVE_PREDICTION;
    }

    /** The source name logged for a native word. */
    public String getNativeSource() {
        return kind.source;
    }

    /** The source name logged for an English word. */
    public String getEnglishSource() {
        return kind.source;
    }

    public enum Kind {
        TYPED("user_typed", "typed"),
        MAIN("main", "dictionary"),
        HISTORY("history", "history"),
        TRANSLITERATION("transliteration", "transliteration"),
        ONLINE("online", "online"),
        NATIVE_PREDICTION("native_prediction", "prediction"),
        NEXT_WORD_NATIVE("next_word_native", "next_word"),
        USER_NATIVE_WORD("user_native", "user_native"),
        USER_SHORTCUT("user_shortcut", "user_shortcut"),
        HANDWRITING("handwriting", "handwriting"),
        GESTURE("gesture", "gesture"),
        COMMAND("command", "command");

        final String dictType;
        final String source;

        Kind(String dictType, String source) {
            this.dictType = dictType;
            this.source = source;
        }

        static Kind fromDictType(String dictType) {
            for (Kind kind : values()) {
                if (kind.dictType.equals(dictType)) {
                    return kind;
                }
            }
            return TYPED;
        }
    }
}
