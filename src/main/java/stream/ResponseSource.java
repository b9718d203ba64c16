package stream;

import java.io.IOException;

import okhttp3.ResponseBody;

/** The body of a response, read once by the request's parser. */
public final class ResponseSource {
    public final ResponseBody body;

    public ResponseSource(ResponseBody body) {
        this.body = body;
    }

    public final String readText() throws IOException {
        return this.body.string();
    }
}
