// Stand-in for Okio's InputStream.source().buffer() under the name the decompiled code gives it.
package streams;

import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;

public final class StreamUtils {
    private StreamUtils() {}

    public static BufferedSource buffer(InputStream in) {
        return Okio.buffer(Okio.source(in));
    }
}
