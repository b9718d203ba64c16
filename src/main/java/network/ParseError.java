package network;

/** A response that came but whose body the request's parser could not read. */
public final class ParseError extends HttpError {
    public ParseError(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
