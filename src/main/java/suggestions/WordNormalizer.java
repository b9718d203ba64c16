package suggestions;

import java.text.Normalizer;

/**
 * The form of a typed word that lookups use: composed (NFC), without zero-width joiners, which
 * older native text puts inside words.
 */
public final class WordNormalizer {

    private WordNormalizer() {}

    public static String normalize(String word) {
        return Normalizer.normalize(word, Normalizer.Form.NFC).replace("\u200C", "").replace("\u200D", "");
    }
}
