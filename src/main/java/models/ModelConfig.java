package models;

/**
 * Where the suggestion models live: a folder of the app's assets.
 */
public final class ModelConfig {

    private ModelConfig() {}

    public static String getModelDir() {
        return "models";
    }
}
