/*
 * Builds a new vl0 on every call to a() from five stored sources: the e() result of a jn0 and the
 * values of four w70 objects, cast to rn0, r1_2, Executor and u80. The second constructor stores
 * exactly those sources, and a() casts every field back to them.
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

public final class InkRecognizerFactory implements y70 {
  public final Object context;
  public final Object options;
  public final Object modelProvider;
  public final Object executorProvider;
  public final Object settingsProvider;

  /**
   * Stores the buttons, seek bar and text views in the same Object fields, so an instance built
   * this way cannot serve a(), whose first cast to jn0 would throw ClassCastException.
   */
  public InkRecognizerFactory(ConstraintLayout view, Button incorrectInputButton,
      Button undoButton, SeekBar skipButton, TextView submitButton, TextView progressBar) {
    this.context = incorrectInputButton;
    this.options = undoButton;
    this.modelProvider = skipButton;
    this.executorProvider = submitButton;
    this.settingsProvider = progressBar;
  }

  public InkRecognizerFactory(jn0 contextProvider, w70 optionsProvider,
      w70 modelProviderFactory, w70 executorProviderFactory, w70 settingsProviderFactory) {
    this.context = contextProvider;
    this.options = optionsProvider;
    this.modelProvider = modelProviderFactory;
    this.executorProvider = executorProviderFactory;
    this.settingsProvider = settingsProviderFactory;
  }

  /**
   * Every call asks each w70 for its value again, so nothing is cached between calls; Java
   * evaluates the arguments left to right, starting with source.e().
   */
  @Override
  public final Object a() {
    jn0 source = (jn0) context;
    return new vl0(source.e(), (rn0) ((w70) options).a(), (com.google.android.gms.internal.mlkit_vision_digital_ink.r1_2)
        ((w70) modelProvider).a(),
        (Executor) ((w70) executorProvider).a(), (u80) ((w70) settingsProvider).a());
  }
}
