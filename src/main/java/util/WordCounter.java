package util;

/** Counts the words of a text, as voice typing and the word stats count them. */
public final class WordCounter {
    private WordCounter() {}

    /**
     * Words are runs between white space. With nativeOnly, only words holding a letter outside
     * the Latin alphabet (the native script) count.
     */
    public static int countWords(String text, boolean nativeOnly) {
        int count = 0;
        for (String word : text.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (!nativeOnly) {
                count++;
                continue;
            }
            for (int i = 0; i < word.length(); i++) {
                char c = word.charAt(i);
                if (Character.isLetter(c) && Character.UnicodeBlock.of(c) != Character.UnicodeBlock.BASIC_LATIN
                        && Character.UnicodeBlock.of(c) != Character.UnicodeBlock.LATIN_1_SUPPLEMENT) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }
}
