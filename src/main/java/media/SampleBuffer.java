package media;

/** A buffer of media samples and the playback time it was last handed on at. */
public final class SampleBuffer {
    public long timeMs;
}
