package app.ui;

import com.google.android.gms.internal.mlkit_vision_digital_ink.ah0;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ar0;
import com.google.android.gms.internal.mlkit_vision_digital_ink.br0;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ii_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.v90;
import com.google.android.gms.internal.mlkit_vision_digital_ink.x4_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zg_2;

import java.util.concurrent.Executor;

import traces.FallbackTrimmer;
import trimming.TraceTrimmer;

/**
 * The varargs form serves trim(), with a FallbackTrimmer as the second field. The two-object form
 * serves zza(), with an ah0 and a v90.
 */
public final class CompositeHandler implements zg_2, TraceTrimmer {
  public final Object engine;
  public final Object request;

  public CompositeHandler(final Object engine, final Object request) {
    this.engine = engine;
    this.request = request;
  }

  public CompositeHandler(TraceTrimmer... strategies) {
    this.engine = strategies;
    this.request = new FallbackTrimmer();
  }

  // Traces of up to 1024 frames pass unchanged; longer ones go through the strategies, then the fallback.
  @Override
  public StackTraceElement[] trim(StackTraceElement[] elements) {
    if (elements.length <= 1024) {
      return elements;
    }
    TraceTrimmer[] strategies = (TraceTrimmer[]) this.engine;
    StackTraceElement[] trimmed = elements;
    // Strategies are tried in order until the trace is short enough, and each gets the original
    // elements. An empty strategies array goes straight to the fallback.
    for (int i = 0; i < strategies.length; i++) {
      TraceTrimmer strategy = strategies[i];
      if (trimmed.length <= 1024) {
        break;
      }
      trimmed = strategy.trim(elements);
    }
    if (trimmed.length > 1024) {
      return ((FallbackTrimmer) this.request).trim(trimmed);
    }
    return trimmed;
  }

  @Override
  public final ii_2 zza() {
    ah0 engine = (ah0) this.engine;
    v90 request = (v90) this.request;
    // Runs m() twice on the same request, first with false, then with true, and joins both
    // results. The continuation runs on the engine's executor.
    ii_2 primary = engine.m(request, false);
    ii_2 secondary = engine.m(request, true);
    ar0 combined = br0.a(primary, secondary);
    FallbackTask task = new FallbackTask(primary, 2, secondary);
    Executor executor = engine.e;
    return combined.a.b(x4_2.a(task), executor);
  }
}
