package dictionary;

/**
 * The one DictionaryFacilitator of the process.
 */
public final class DictionaryFacilitatorProvider {
    private static DictionaryFacilitator instance;

    private DictionaryFacilitatorProvider() {}

    public static synchronized DictionaryFacilitator getInstance() {
        if (instance == null) {
            instance = new DictionaryFacilitator();
        }
        return instance;
    }
}
