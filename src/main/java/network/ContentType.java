package network;

/** Content types of request bodies and expected responses. */
public enum ContentType {
    JSON("application/json; charset=utf-8"),
    FORM("application/x-www-form-urlencoded; charset=utf-8");

    public final String mediaType;

    ContentType(String mediaType) {
        this.mediaType = mediaType;
    }
}
