package app.callbacks;

import com.squareup.moshi.JsonAdapter;

import kotlin.jvm.functions.Function1;

/** Parses a JSON text with the adapter it holds (kind 1: a config read as its typed value). */
public final class AdapterCallback implements Function1 {
  public final int kind;
  public final JsonAdapter adapter;

  public AdapterCallback(int kind, JsonAdapter adapter) {
    this.kind = kind;
    this.adapter = adapter;
  }

  @Override
  public final Object invoke(Object value) {
    try {
      return this.adapter.fromJson((String) value);
    } catch (java.io.IOException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
