// Stand-in for Moshi's JsonAdapter under the name the decompiled code gives it: it reads through
// the real adapter it holds.
package json;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import jsonstream.JsonStreamReader;

public final class JsonTypeAdapter<T> {
    public final JsonAdapter<T> adapter;

    public JsonTypeAdapter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public T fromJson(JsonStreamReader reader) throws IOException {
        return adapter.fromJson(reader.reader);
    }
}
