/*
 * Reads and writes StringClause as a JSON object. The keys "p" (property), "op" (a
 * StringMatchOperator) and "v" (a list of strings) are required and non-null, while "not" (negate)
 * and "ci" (caseInsensitive) are optional booleans that share one Boolean adapter. fromJson
 * records in a bitmask which optional keys appeared and checks the required ones after the object
 * ends. It then builds the clause with the plain constructor or, if an optional key was absent, a
 * reflective constructor that fills in defaults, cached in constructorRef. toJson writes all five
 * keys.
 */
package com.ixtebex.remoteconfig;

import kotlin.collections.EmptySet;

import app.remoteconfig.StringMatchOperator;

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
 * Moshi adapter for StringClause. The keys "p", "op", "v", "not" and "ci" must match those written
 * in toJson.
 */
public final class StringClauseJsonAdapter extends JsonAdapter<StringClause> {
  public final JsonReader.Options options;

  public final JsonAdapter<String> propertyAdapter;

  public final JsonAdapter<StringMatchOperator> operatorAdapter;

  public final JsonAdapter<List<String>> valuesAdapter;

  public final JsonAdapter<Boolean> negateAdapter;

  public volatile Constructor<StringClause> constructorRef;

  public StringClauseJsonAdapter(Moshi moshi) {
    // The order fixes the selectName indexes 0 to 4. Only "not" and "ci" are optional.
    this.options = JsonReader.Options.of("p", "op", "v", "not", "ci");
    EmptySet nullSafe = EmptySet.INSTANCE;
    this.propertyAdapter = moshi.adapter(String.class, nullSafe, "property");
    this.operatorAdapter = moshi.adapter(StringMatchOperator.class, nullSafe, "operator");
    this.valuesAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), nullSafe, "values");
    // This one Boolean adapter serves both "not" and "ci", here and in toJson.
    this.negateAdapter = moshi.adapter(Boolean.TYPE, nullSafe, "negate");
  }

  @Override
  public final StringClause fromJson(JsonReader reader) {
    try {
      // Both flags start as Boolean.FALSE so they are non-null when passed to the reflective
      // constructor. While a flag's mask bit is still set, that passed value is replaced by the
      // declared default.
      Boolean negate = Boolean.FALSE;
      reader.beginObject();
      Boolean caseInsensitive = negate;
      // Bit 3 (8) marks "not" as absent and bit 4 (16) marks "ci"; the three required keys are
      // tracked only through their null locals.
      int mask = -1;
      String property = null;
      StringMatchOperator operator = null;
      List<String> values = null;
      while (reader.hasNext()) {
        int index = reader.selectName(this.options);
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                if (index != 3) {
                  if (index != 4) {
                    continue;
                  }
                  caseInsensitive = this.negateAdapter.fromJson(reader);
                  if (caseInsensitive == null) {
                    throw Util.unexpectedNull("caseInsensitive", "ci", reader);
                  }
                  mask &= ~0x10;
                  continue;
                }
                negate = this.negateAdapter.fromJson(reader);
                if (negate == null) {
                  throw Util.unexpectedNull("negate", "not", reader);
                }
                mask &= ~8;
                continue;
              }
              values = this.valuesAdapter.fromJson(reader);
              if (values == null) {
                throw Util.unexpectedNull("values", "v", reader);
              }
              continue;
            }
            operator = this.operatorAdapter.fromJson(reader);
            if (operator == null) {
              throw Util.unexpectedNull("operator_", "op", reader);
            }
            continue;
          }
          property = this.propertyAdapter.fromJson(reader);
          if (property == null) {
            throw Util.unexpectedNull("property_", "p", reader);
          }
          continue;
        }
        // Unknown names are skipped together with their values, so extra keys do no harm.
        reader.skipName();
        reader.skipValue();
      }
      reader.endObject();
      // -1 with bits 8 and 16 cleared is -25, which holds only when both "not" and "ci" were read.
      if (mask == -25) {
        // Required keys are checked in the order p, op, v, so a clause missing several of them
        // reports "p" first.
        if (property == null) {
          throw Util.missingProperty("property_", "p", reader);
        }
        if (operator == null) {
          throw Util.missingProperty("operator_", "op", reader);
        }
        if (values == null) {
          throw Util.missingProperty("values", "v", reader);
        }
        return new StringClause(
            property, operator, values, negate.booleanValue(), caseInsensitive.booleanValue());
      }
      // Looked up once, on the first object lacking "not" or "ci", and then reused.
      Constructor<StringClause> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = StringClause.class.getDeclaredConstructor(new Class[]{
            String.class, StringMatchOperator.class, List.class, boolean.class, boolean.class,
            int.class, Util.DEFAULT_CONSTRUCTOR_MARKER});
        this.constructorRef = constructor;
      }
      if (property == null) {
        throw Util.missingProperty("property_", "p", reader);
      }
      if (operator == null) {
        throw Util.missingProperty("operator_", "op", reader);
      }
      if (values == null) {
        throw Util.missingProperty("values", "v", reader);
      }
      // For example, an object with p, op, v and "not" but no "ci" leaves mask -1 & ~8 = -9. Bit
      // 16 stays set, so caseInsensitive takes its declared default and the FALSE passed here is
      // ignored.
      return constructor.newInstance(property, operator, values, negate, caseInsensitive, mask, null);
    } catch (Throwable thrown) {
      // Any throwable, whether a Util data exception or a reflective one, leaves unchanged through
      // sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, StringClause value_) throws IOException {
    if (value_ != null) {
      writer.beginObject();
      writer.name("p");
      this.propertyAdapter.toJson(writer, value_.property);
      writer.name("op");
      this.operatorAdapter.toJson(writer, value_.operator);
      writer.name("v");
      this.valuesAdapter.toJson(writer, value_.values);
      writer.name("not");
      this.negateAdapter.toJson(writer, value_.negate);
      writer.name("ci");
      // ci is written with negateAdapter too, since both fields are booleans.
      this.negateAdapter.toJson(writer, value_.caseInsensitive);
      writer.endObject();
      return;
    }
    Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(StringClause)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
