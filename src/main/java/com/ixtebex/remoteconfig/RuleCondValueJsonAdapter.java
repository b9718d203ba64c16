/*
 * Reads and writes RuleCondValue as a JSON object with keys "c" (condition, required and
 * non-null), "v" (value, nullable) and "d" (useAppDefault, a non-null boolean). fromJson walks the
 * object's names through selectName and records in a bitmask which optional keys appeared. When
 * both optional keys were seen it builds the record with the plain constructor; otherwise it uses
 * a reflective constructor that fills in defaults, cached in constructorRef. toJson always writes
 * all three keys.
 */
package com.ixtebex.remoteconfig;

import kotlin.collections.EmptySet;

import checks.Preconditions;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

/**
 * Moshi adapter for RuleCondValue. The JSON keys "c", "v" and "d" here must match the names
 * written in toJson.
 */
public final class RuleCondValueJsonAdapter extends JsonAdapter<RuleCondValue> {
  public final JsonReader.Options options;

  public final JsonAdapter<String> conditionAdapter;

  public final JsonAdapter<String> valueAdapter;

  public final JsonAdapter<Boolean> useAppDefaultAdapter;

  /**
   * Filled by fromJson the first time an optional key is missing, then reused; volatile so other
   * threads see the constructor once it is stored.
   */
  public volatile Constructor<RuleCondValue> constructorRef;

  public RuleCondValueJsonAdapter(Moshi moshi) {
    // The order fixes the indexes returned by selectName: 0 for "c", 1 for "v", 2 for "d".
    this.options = JsonReader.Options.of("c", "v", "d");
    EmptySet noAnnotations = EmptySet.INSTANCE;
    this.conditionAdapter = moshi.adapter(String.class, noAnnotations, "condition");
    this.valueAdapter = moshi.adapter(String.class, noAnnotations, "value");
    this.useAppDefaultAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "useAppDefault");
  }

  @Override
  public final RuleCondValue fromJson(JsonReader reader) {
    try {
      Boolean useAppDefault = Boolean.FALSE;
      reader.beginObject();
      // All bits set means every optional field is still absent. Bit 1 (2) tracks "v" and bit 2
      // (4) tracks "d", while the required "c" is checked only through its null local.
      int mask = -1;
      String condition = null;
      String value = null;
      while (reader.hasNext()) {
        int index = reader.selectName(this.options);
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                continue;
              }
              useAppDefault = this.useAppDefaultAdapter.fromJson(reader);
              if (useAppDefault == null) {
                throw Util.unexpectedNull("useAppDefault", "d", reader);
              }
              mask &= ~4;
              continue;
            }
            value = this.valueAdapter.fromJson(reader);
            mask &= ~2;
            continue;
          }
          condition = this.conditionAdapter.fromJson(reader);
          if (condition == null) {
            throw Util.unexpectedNull("condition", "c", reader);
          }
          continue;
        }
        // Unknown names are dropped together with their values, so extra keys are tolerated.
        reader.skipName();
        reader.skipValue();
      }
      reader.endObject();
      // -1 with bits 2 and 4 cleared is -7, so this holds only when both "v" and "d" were read,
      // and the plain constructor can take every argument.
      if (mask == -7) {
        if (condition == null) {
          throw Util.missingProperty("condition", "c", reader);
        }
        return new RuleCondValue(condition, value, useAppDefault.booleanValue());
      }
      Constructor<RuleCondValue> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = RuleCondValue.class.getDeclaredConstructor(
            String.class, String.class, boolean.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
      }
      if (condition == null) {
        throw Util.missingProperty("condition", "c", reader);
      }
      // Set bits tell the constructor to use the declared default for that parameter. For example,
      // an object with only "c" and "d" leaves mask -1 & ~4 = -5, so bit 2 is still set: value
      // takes its default and the null passed here is ignored.
      return constructor.newInstance(condition, value, useAppDefault, mask, null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, RuleCondValue value_) throws IOException {
    if (value_ != null) {
      writer.beginObject();
      writer.name("c");
      this.conditionAdapter.toJson(writer, value_.condition);
      writer.name("v");
      this.valueAdapter.toJson(writer, value_.value);
      writer.name("d");
      this.useAppDefaultAdapter.toJson(writer, value_.useAppDefault);
      writer.endObject();
      return;
    }
    Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(RuleCondValue)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
