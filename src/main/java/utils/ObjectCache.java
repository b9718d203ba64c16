package utils;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

/** Parses JSON with its adapter and keeps the last result, so the same text is parsed once. */
public final class ObjectCache<T> {
    public final JsonAdapter<T> adapter;
    private String lastJson;
    private T lastValue;

    public ObjectCache(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public final synchronized T get(String json) throws IOException {
        if (lastJson == null || !lastJson.equals(json)) {
            lastValue = adapter.fromJson(json);
            lastJson = json;
        }
        return lastValue;
    }
}
