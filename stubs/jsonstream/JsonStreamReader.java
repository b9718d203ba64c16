// Stand-in for Moshi's JsonReader over a source (JsonReader.of) under the name the decompiled code
// gives it: it holds the real reader and closes it.
package jsonstream;

import com.squareup.moshi.JsonReader;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public final class JsonStreamReader implements Closeable {
    public final JsonReader reader;

    public JsonStreamReader(BufferedSource source) {
        this.reader = JsonReader.of(source);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
