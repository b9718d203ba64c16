package app.prediction;

/** How the keyboard predicts the next word; a layout switch sets it back to DEFAULT. */
public enum PredictionMode {
    DEFAULT
}
