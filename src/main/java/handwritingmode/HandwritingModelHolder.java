package handwritingmode;

/**
 * The handwriting model of the current language while the handwriting keyboard (mode 2001) is
 * shown; null otherwise. Keyboards record whether they were built with one.
 */
public final class HandwritingModelHolder {
    public static Object model;

    private HandwritingModelHolder() {
    }

    public static void setModel(Object newModel) {
        model = newModel;
    }
}
