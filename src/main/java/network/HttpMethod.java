package network;

/** HTTP methods the app sends; only some carry a body. */
public enum HttpMethod {
    GET(false),
    POST(true);

    private final boolean hasBody;

    HttpMethod(boolean hasBody) {
        this.hasBody = hasBody;
    }

    public final boolean supportsBody() {
        return this.hasBody;
    }
}
