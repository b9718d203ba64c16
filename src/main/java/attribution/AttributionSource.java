package attribution;

/** Where attributed words came from; its key names the stored count. */
public final class AttributionSource {
    public final String key;

    public AttributionSource(String key) {
        this.key = key;
    }
}
