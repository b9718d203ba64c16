package app.ui;

import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The handwriting speed dialog's binding (dialog_handwriting_speed): cancel, save, seek bar, default
 * and subtitle. (R8 merged it with an ink recognizer factory that nothing builds.)
 */
public final class InkRecognizerFactory {
  public final Object context;
  public final Object options;
  public final Object modelProvider;
  public final Object executorProvider;
  public final Object settingsProvider;

  public InkRecognizerFactory(ConstraintLayout view, Button incorrectInputButton,
      Button undoButton, SeekBar skipButton, TextView submitButton, TextView progressBar) {
    this.context = incorrectInputButton;
    this.options = undoButton;
    this.modelProvider = skipButton;
    this.executorProvider = submitButton;
    this.settingsProvider = progressBar;
  }
}
