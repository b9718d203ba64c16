package app.voice;

/**
 * How recognized text is written into the editor: a leading space when the text before the cursor
 * needs one, the letter case, and whether alternatives become suggestion spans.
 */
public final class FormatOptions {
    public static final FormatOptions DEFAULT = new FormatOptions(false, CaseMode.AS_IS, true);

    public final boolean prependSpace;
    public final CaseMode caseMode;
    public final boolean showAlternatives;

    public FormatOptions(boolean prependSpace, CaseMode caseMode, boolean showAlternatives) {
        this.prependSpace = prependSpace;
        this.caseMode = caseMode;
        this.showAlternatives = showAlternatives;
    }

    public enum CaseMode {
        /** Caps lock is on. */
        UPPERCASE_ALL,
        /** A new sentence or a capitalizing field. */
        CAPITALIZE_FIRST,
        AS_IS
    }
}
