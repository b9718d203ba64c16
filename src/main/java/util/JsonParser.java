package util;

import com.squareup.moshi.JsonAdapter;

/** Parses JSON text with one adapter; null for null or empty text, or text the adapter rejects. */
public final class JsonParser<T> {
  public final JsonAdapter<T> adapter;

  public JsonParser(JsonAdapter<T> adapter) {
    this.adapter = adapter;
  }

  public T parse(String json) {
    if (json == null || json.isEmpty()) {
      return null;
    }
    try {
      return adapter.fromJson(json);
    } catch (Exception e) {
      return null;
    }
  }
}
