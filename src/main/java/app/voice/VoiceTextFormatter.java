package app.voice;

import java.util.List;
import java.util.Locale;

/**
 * Writes a recognized sentence the way buildSuggestionText writes the aligned one: trimmed, in the
 * case asked for, after the leading space if any, and followed by one space.
 */
public final class VoiceTextFormatter {
    private VoiceTextFormatter() {}

    public static String format(String text, FormatOptions options) {
        String cased = text.trim();
        switch (options.caseMode) {
            case UPPERCASE_ALL:
                cased = cased.toUpperCase(Locale.ROOT);
                break;
            case CAPITALIZE_FIRST:
                if (cased.length() > 0) {
                    cased = Character.toUpperCase(cased.charAt(0)) + cased.substring(1);
                }
                break;
            default:
                break;
        }
        return (options.prependSpace ? " " + cased : cased) + " ";
    }

    /** A word of the top result, from start to end, with the words the other results had there. */
    public static final class Span {
        public final int start;
        public final int end;
        public final List<String> alternatives;

        public Span(int start, int end, List<String> alternatives) {
            this.start = start;
            this.end = end;
            this.alternatives = alternatives;
        }
    }
}
