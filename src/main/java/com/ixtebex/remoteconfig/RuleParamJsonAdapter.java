package com.ixtebex.remoteconfig;

import au.c0_2;

import app.remoteconfig.SignalType;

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
 * Moshi adapter for RuleParam. The keys "t", "def" and "cv" must match those written in g.
 */
public final class RuleParamJsonAdapter extends q_2<RuleParam> {
  public final v_2.b options;

  public final q_2<SignalType> typeAdapter;

  public final q_2<String> defaultAdapter;

  public final q_2<List<RuleCondValue>> conditionalValuesAdapter;

  public volatile Constructor<RuleParam> constructorRef;

  public RuleParamJsonAdapter(f0_2 moshi) {
    // The order fixes the s0 indexes: 0 for "t", 1 for "def", 2 for "cv".
    this.options = v_2.b.a("t", "def", "cv");
    c0_2 nullSafe = c0_2.x;
    this.typeAdapter = moshi.b(SignalType.class, nullSafe, "type");
    this.defaultAdapter = moshi.b(String.class, nullSafe, "default");
    this.conditionalValuesAdapter =
        moshi.b(j0_2.d(List.class, RuleCondValue.class), nullSafe, "conditionalValues");
  }

  @Override
  public final RuleParam b(v_2 reader) {
    try {
      reader.n();
      // Bit 1 marks "def" as read and bit 2 marks "cv". -1 & ~2 & ~4 = -7 means both are present
      // and no defaults are needed.
      int mask = -1;
      SignalType type = null;
      String defaultValue = null;
      List<RuleCondValue> conditionalValues = null;
      while (reader.E()) {
        int index = reader.s0(this.options);
        // An unknown key returns -1, and its name and value are skipped.
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                continue;
              }
              conditionalValues = this.conditionalValuesAdapter.b(reader);
              // "cv" may be omitted, but an explicit null is rejected.
              if (conditionalValues == null) {
                throw c_2.l("conditionalValues", "cv", reader);
              }
              mask &= ~4;
              continue;
            }
            // "def" accepts null, so only its bit is cleared.
            defaultValue = this.defaultAdapter.b(reader);
            mask &= ~2;
            continue;
          }
          type = this.typeAdapter.b(reader);
          if (type == null) {
            throw c_2.l("type", "t", reader);
          }
          continue;
        }
        reader.x0();
        reader.y0();
      }
      reader.B();
      if (mask == -7) {
        // "t" has no default, so a missing type fails on either path.
        if (type == null) {
          throw c_2.f("type", "t", reader);
        }
        return new RuleParam(type, defaultValue, conditionalValues);
      }
      // A missing optional key goes through the defaults constructor with the mask. It is looked
      // up lazily and cached in a volatile field.
      Constructor<RuleParam> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = RuleParam.class.getDeclaredConstructor(
            SignalType.class, String.class, List.class, int.class, c_2.c);
        this.constructorRef = constructor;
      }
      if (type == null) {
        throw c_2.f("type", "t", reader);
      }
      return constructor.newInstance(type, defaultValue, conditionalValues, mask, null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void g(b0_2 writer, RuleParam value_) {
    if (value_ != null) {
      writer.n();
      writer.E("t");
      this.typeAdapter.g(writer, value_.type);
      writer.E("def");
      this.defaultAdapter.g(writer, value_.defaultValue);
      writer.E("cv");
      this.conditionalValuesAdapter.g(writer, value_.conditionalValues);
      writer.B();
      return;
    }
    Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public final String toString() {
    return b4_2.c(31, "GeneratedJsonAdapter(RuleParam)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
