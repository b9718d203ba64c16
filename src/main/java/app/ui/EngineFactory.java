/*
 * Builds a vl0 from five providers: a() draws a context, model, options, executor and settings
 * from them and passes all five to a new instance. The fields are typed Object and cast back at
 * use, so each must hold the provider type that a() expects.
 */
package app.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_digital_ink.jn0;
import com.google.android.gms.internal.mlkit_vision_digital_ink.rn0;
import com.google.android.gms.internal.mlkit_vision_digital_ink.u80;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vl0;
import com.google.android.gms.internal.mlkit_vision_digital_ink.w70;
import com.google.android.gms.internal.mlkit_vision_digital_ink.y70;

import java.util.concurrent.Executor;

public final class EngineFactory implements y70 {
  public final Object contextProvider;
  public final Object modelProvider;
  public final Object optionsProvider;
  public final Object executorProvider;
  public final Object settingsProvider;

  // View-binding form: the root layout is not kept.
  public EngineFactory(ConstraintLayout layout, Button firstButton, Button secondButton, SeekBar seekBar,
      TextView firstLabel, TextView secondLabel) {
    this.contextProvider = firstButton;
    this.modelProvider = secondButton;
    this.optionsProvider = seekBar;
    this.executorProvider = firstLabel;
    this.settingsProvider = secondLabel;
  }

  public EngineFactory(jn0 context, w70 model, w70 options, w70 executor, w70 settings) {
    this.contextProvider = context;
    this.modelProvider = model;
    this.optionsProvider = options;
    this.executorProvider = executor;
    this.settingsProvider = settings;
  }

  @Override
  public Object a() {
    // The context comes from e() on the jn0 provider, while the other four values come from a() on
    // their providers.
    Context context = ((jn0) this.contextProvider).e();
    // Each provider result is cast to the type the vl0 constructor takes; a provider that yields
    // another type fails with ClassCastException here, before anything is built.
    rn0 model = (rn0) ((w70) this.modelProvider).a();
    com.google.android.gms.internal.mlkit_vision_digital_ink.r1_2 options =
        (com.google.android.gms.internal.mlkit_vision_digital_ink.r1_2) ((w70) this.optionsProvider).a();
    Executor executor = (Executor) ((w70) this.executorProvider).a();
    u80 settings = (u80) ((w70) this.settingsProvider).a();

    // Nothing is cached, so every call to a() queries all five providers again and returns a fresh
    // vl0.
    return new vl0(context, model, options, executor, settings);
  }
}
