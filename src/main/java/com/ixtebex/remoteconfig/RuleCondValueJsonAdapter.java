package com.ixtebex.remoteconfig;

import au.c0_2;

import com.google.android.gms.internal.measurement.b4_2;

import util.Preconditions;

import java.lang.reflect.Constructor;

import st.b0_2;
import st.f0_2;
import st.q_2;
import st.v_2;

import tt.c_2;

/**
 * Moshi adapter for RuleCondValue. The JSON keys "c", "v" and "d" here must match the names
 * written in g.
 */
public final class RuleCondValueJsonAdapter extends q_2<RuleCondValue> {
  public final v_2.b options;

  public final q_2<String> conditionAdapter;

  public final q_2<String> valueAdapter;

  public final q_2<Boolean> useAppDefaultAdapter;

  public volatile Constructor<RuleCondValue> constructorRef;

  public RuleCondValueJsonAdapter(f0_2 moshi) {
    // The order fixes the indexes returned by s0: 0 for "c", 1 for "v", 2 for "d".
    this.options = v_2.b.a("c", "v", "d");
    c0_2 noAnnotations = c0_2.x;
    this.conditionAdapter = moshi.b(String.class, noAnnotations, "condition");
    this.valueAdapter = moshi.b(String.class, noAnnotations, "value");
    this.useAppDefaultAdapter = moshi.b(Boolean.TYPE, noAnnotations, "useAppDefault");
  }

  @Override
  public final RuleCondValue b(v_2 reader) {
    try {
      // Starts false so the primitive boolean parameter never gets null when "d" is absent.
      Boolean useAppDefault = Boolean.FALSE;
      reader.n();
      // A cleared bit records an optional key that was read: bit 1 for "v", bit 2 for "d". -1 & ~2
      // & ~4 = -7, so both were present.
      int mask = -1;
      String condition = null;
      String value = null;
      while (reader.E()) {
        int index = reader.s0(this.options);
        // -1 means an unknown key. Its name and value are skipped below.
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                continue;
              }
              useAppDefault = this.useAppDefaultAdapter.b(reader);
              // An explicit JSON null is rejected because useAppDefault is a primitive boolean.
              if (useAppDefault == null) {
                throw c_2.l("useAppDefault", "d", reader);
              }
              mask &= ~4;
              continue;
            }
            // "v" may be null, so no null check is made and only the bit is cleared.
            value = this.valueAdapter.b(reader);
            mask &= ~2;
            continue;
          }
          condition = this.conditionAdapter.b(reader);
          if (condition == null) {
            throw c_2.l("condition", "c", reader);
          }
          continue;
        }
        reader.x0();
        reader.y0();
      }
      reader.B();
      if (mask == -7) {
        // "condition" has no default, so both paths throw when "c" never appeared.
        if (condition == null) {
          throw c_2.f("condition", "c", reader);
        }
        return new RuleCondValue(condition, value, useAppDefault.booleanValue());
      }
      // The mask is passed on so the still-set bits select defaults. The constructor is looked up
      // once and cached; racing first calls only repeat the lookup.
      Constructor<RuleCondValue> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = RuleCondValue.class.getDeclaredConstructor(
            String.class, String.class, boolean.class, int.class, c_2.c);
        this.constructorRef = constructor;
      }
      if (condition == null) {
        throw c_2.f("condition", "c", reader);
      }
      return constructor.newInstance(condition, value, useAppDefault, mask, null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void g(b0_2 writer, RuleCondValue value_) {
    if (value_ != null) {
      writer.n();
      writer.E("c");
      this.conditionAdapter.g(writer, value_.condition);
      writer.E("v");
      this.valueAdapter.g(writer, value_.value);
      writer.E("d");
      this.useAppDefaultAdapter.g(writer, value_.useAppDefault);
      writer.B();
      return;
    }
    Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public final String toString() {
    return b4_2.c(35, "GeneratedJsonAdapter(RuleCondValue)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
