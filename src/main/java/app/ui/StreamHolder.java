package app.ui;

/** Holds two values for listeners that share them: the add/edit clip dialog's two fields. */
public final class StreamHolder {
    public Object outerStream;
    public Object wrappedStream;

    /**
     * Leaves both fields null until they are set.
     */
    public StreamHolder() {}
}
