package app.dalnevia;

/** One row of the user's word list: an English spelling, its native word, and whether it is picked. */
public final class UserNativeWord {
    private final String englishWord;
    private final String nativeWord;
    public boolean selected;

    public UserNativeWord(String englishWord, String nativeWord) {
        this.englishWord = englishWord;
        this.nativeWord = nativeWord;
    }

    public String getEnglishWord() {
        return englishWord;
    }

    public String getNativeWord() {
        return nativeWord;
    }
}
