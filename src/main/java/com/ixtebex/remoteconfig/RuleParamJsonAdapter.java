/*
 * Reads and writes RuleParam as a JSON object with "t" (a SignalType, required), "def" (a nullable
 * default string) and "cv" (a non-null list of RuleCondValue). fromJson tracks the two optional
 * keys in a bitmask. It picks the plain constructor when both were present; otherwise it uses a
 * reflective constructor that fills in defaults, cached in constructorRef. toJson writes all three
 * keys.
 */
package com.ixtebex.remoteconfig;

import kotlin.collections.EmptySet;

import app.remoteconfig.SignalType;

import checks.Preconditions;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

/**
 * Moshi adapter for RuleParam. The keys "t", "def" and "cv" must match those written in toJson.
 */
public final class RuleParamJsonAdapter extends JsonAdapter<RuleParam> {
  public final JsonReader.Options options;

  public final JsonAdapter<SignalType> typeAdapter;

  public final JsonAdapter<String> defaultAdapter;

  public final JsonAdapter<List<RuleCondValue>> conditionalValuesAdapter;

  public volatile Constructor<RuleParam> constructorRef;

  public RuleParamJsonAdapter(Moshi moshi) {
    // The order fixes the selectName indexes: 0 for "t", 1 for "def", 2 for "cv".
    this.options = JsonReader.Options.of("t", "def", "cv");
    EmptySet nullSafe = EmptySet.INSTANCE;
    this.typeAdapter = moshi.adapter(SignalType.class, nullSafe, "type");
    this.defaultAdapter = moshi.adapter(String.class, nullSafe, "default");
    // Types.newParameterizedType builds the List<RuleCondValue> type, so Moshi hands back an
    // adapter for the whole list rather than a single element.
    this.conditionalValuesAdapter =
        moshi.adapter(Types.newParameterizedType(List.class, RuleCondValue.class), nullSafe, "conditionalValues");
  }

  @Override
  public final RuleParam fromJson(JsonReader reader) {
    try {
      reader.beginObject();
      // Bit 1 (2) marks "def" as still missing and bit 2 (4) marks "cv"; "t" is required and
      // tracked only by its null check.
      int mask = -1;
      SignalType type = null;
      String defaultValue = null;
      List<RuleCondValue> conditionalValues = null;
      while (reader.hasNext()) {
        int index = reader.selectName(this.options);
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                continue;
              }
              // An explicit JSON null for "cv" is rejected. By contrast, "def" accepts null and
              // still clears its bit, so the null is kept instead of the default.
              conditionalValues = this.conditionalValuesAdapter.fromJson(reader);
              if (conditionalValues == null) {
                throw Util.unexpectedNull("conditionalValues", "cv", reader);
              }
              mask &= ~4;
              continue;
            }
            defaultValue = this.defaultAdapter.fromJson(reader);
            mask &= ~2;
            continue;
          }
          type = this.typeAdapter.fromJson(reader);
          if (type == null) {
            throw Util.unexpectedNull("type", "t", reader);
          }
          continue;
        }
        reader.skipName();
        reader.skipValue();
      }
      reader.endObject();
      // Both optional bits cleared gives -1 & ~2 & ~4 = -7.
      if (mask == -7) {
        if (type == null) {
          throw Util.missingProperty("type", "t", reader);
        }
        return new RuleParam(type, defaultValue, conditionalValues);
      }
      // Reached when "def" or "cv" was absent. The constructor taking the int mask and marker is
      // looked up once and cached.
      Constructor<RuleParam> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = RuleParam.class.getDeclaredConstructor(
            SignalType.class, String.class, List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
      }
      if (type == null) {
        throw Util.missingProperty("type", "t", reader);
      }
      // For example, an object with "t" and "def" but no "cv" leaves mask -5. Bit 4 is still set,
      // so conditionalValues gets its declared default in place of the passed null.
      return constructor.newInstance(type, defaultValue, conditionalValues, mask, null);
    } catch (Throwable thrown) {
      // Every failure, including the JsonDataException built by Util and any reflective exception,
      // is rethrown unchanged without being declared.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, RuleParam value_) throws IOException {
    if (value_ != null) {
      writer.beginObject();
      writer.name("t");
      this.typeAdapter.toJson(writer, value_.type);
      writer.name("def");
      this.defaultAdapter.toJson(writer, value_.defaultValue);
      writer.name("cv");
      this.conditionalValuesAdapter.toJson(writer, value_.conditionalValues);
      writer.endObject();
      return;
    }
    Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(RuleParam)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
