package network;

/** A failed request: code is the HTTP status, or -1 when no response came. */
public class HttpError extends Exception {
    public final int code;

    public HttpError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
