package com.ixtebex.remoteconfig;

import au.c0_2;

import app.remoteconfig.StringMatchOperator;

import com.google.android.gms.internal.measurement.b4_2;

import util.Preconditions;

import java.lang.reflect.Constructor;
import java.util.List;

import st.b0_2;
import st.f0_2;
import st.j0_2;
import st.q_2;
import st.v_2;

import tt.c_2;

/**
 * Moshi adapter for StringClause. The keys "p", "op", "v", "not" and "ci" must match those written
 * in g.
 */
public final class StringClauseJsonAdapter extends q_2<StringClause> {
  public final v_2.b options;

  public final q_2<String> propertyAdapter;

  public final q_2<StringMatchOperator> operatorAdapter;

  public final q_2<List<String>> valuesAdapter;

  public final q_2<Boolean> negateAdapter;

  public volatile Constructor<StringClause> constructorRef;

  public StringClauseJsonAdapter(f0_2 moshi) {
    // The order fixes the s0 indexes 0 to 4. Only "not" and "ci" are optional.
    this.options = v_2.b.a("p", "op", "v", "not", "ci");
    c0_2 nullSafe = c0_2.x;
    this.propertyAdapter = moshi.b(String.class, nullSafe, "property");
    this.operatorAdapter = moshi.b(StringMatchOperator.class, nullSafe, "operator");
    this.valuesAdapter = moshi.b(j0_2.d(List.class, String.class), nullSafe, "values");
    this.negateAdapter = moshi.b(Boolean.TYPE, nullSafe, "negate");
  }

  @Override
  public final StringClause b(v_2 reader) {
    try {
      // Both booleans start false so the primitive parameters never get null. caseInsensitive
      // shares this value.
      Boolean negate = Boolean.FALSE;
      reader.n();
      Boolean caseInsensitive = negate;
      // Bit 3 (8) marks "not" and bit 4 (0x10) marks "ci". -1 & ~8 & ~0x10 = -25 means both were
      // read.
      int mask = -1;
      String property = null;
      StringMatchOperator operator = null;
      List<String> values = null;
      while (reader.E()) {
        int index = reader.s0(this.options);
        // Unknown keys give -1, and their name and value are skipped.
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                if (index != 3) {
                  if (index != 4) {
                    continue;
                  }
                  // "ci" is read with the same Boolean adapter as "not". An explicit null is
                  // rejected for both.
                  caseInsensitive = this.negateAdapter.b(reader);
                  if (caseInsensitive == null) {
                    throw c_2.l("caseInsensitive", "ci", reader);
                  }
                  mask &= ~0x10;
                  continue;
                }
                negate = this.negateAdapter.b(reader);
                if (negate == null) {
                  throw c_2.l("negate", "not", reader);
                }
                mask &= ~8;
                continue;
              }
              // "p", "op" and "v" clear no bits because they have no defaults. They are checked
              // again after the loop.
              values = this.valuesAdapter.b(reader);
              if (values == null) {
                throw c_2.l("values", "v", reader);
              }
              continue;
            }
            operator = this.operatorAdapter.b(reader);
            if (operator == null) {
              throw c_2.l("operator_", "op", reader);
            }
            continue;
          }
          property = this.propertyAdapter.b(reader);
          if (property == null) {
            throw c_2.l("property_", "p", reader);
          }
          continue;
        }
        reader.x0();
        reader.y0();
      }
      reader.B();
      // Both optional booleans are present, but the three required fields must still have
      // appeared.
      if (mask == -25) {
        if (property == null) {
          throw c_2.f("property_", "p", reader);
        }
        if (operator == null) {
          throw c_2.f("operator_", "op", reader);
        }
        if (values == null) {
          throw c_2.f("values", "v", reader);
        }
        return new StringClause(
            property, operator, values, negate.booleanValue(), caseInsensitive.booleanValue());
      }
      // Otherwise the mask tells the defaults constructor which booleans to default. It is cached
      // after the first reflective lookup.
      Constructor<StringClause> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = StringClause.class.getDeclaredConstructor(new Class[]{
            String.class, StringMatchOperator.class, List.class, boolean.class, boolean.class,
            int.class, c_2.c});
        this.constructorRef = constructor;
      }
      if (property == null) {
        throw c_2.f("property_", "p", reader);
      }
      if (operator == null) {
        throw c_2.f("operator_", "op", reader);
      }
      if (values == null) {
        throw c_2.f("values", "v", reader);
      }
      return constructor.newInstance(property, operator, values, negate, caseInsensitive, mask, null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void g(b0_2 writer, StringClause value_) {
    if (value_ != null) {
      writer.n();
      writer.E("p");
      this.propertyAdapter.g(writer, value_.property);
      writer.E("op");
      this.operatorAdapter.g(writer, value_.operator);
      writer.E("v");
      this.valuesAdapter.g(writer, value_.values);
      writer.E("not");
      this.negateAdapter.g(writer, value_.negate);
      writer.E("ci");
      // "ci" is written with the same Boolean adapter as "not".
      this.negateAdapter.g(writer, value_.caseInsensitive);
      writer.B();
      return;
    }
    Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public final String toString() {
    // 34 equals the length of the string that follows.
    return b4_2.c(34, "GeneratedJsonAdapter(StringClause)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
