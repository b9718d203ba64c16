package app.ui;

import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The sound level dialog's binding (dialog_sound_level), its views under provider names. (R8
 * merged it with a digital-ink engine provider that nothing builds.)
 */
public final class EngineFactory {
  public final Object contextProvider;
  public final Object modelProvider;
  public final Object optionsProvider;
  public final Object executorProvider;
  public final Object settingsProvider;

  // View-binding form: the root layout is not kept.
  public EngineFactory(ConstraintLayout layout, Button firstButton, Button secondButton, SeekBar seekBar,
      TextView firstLabel, TextView secondLabel) {
    // Views land in fields named for providers; the names carry no meaning.
    this.contextProvider = firstButton;
    this.modelProvider = secondButton;
    this.optionsProvider = seekBar;
    this.executorProvider = firstLabel;
    this.settingsProvider = secondLabel;
  }
}
