package handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixtebex.settings.ui.SoundLevelDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row clicks of the settings screens, by kind: 1 the vibration and sound screen's sound level
 * row, which opens the sound level dialog over the screen.
 */
public final class ActionHandler implements Function1<View, Unit> {
  public final int kind;
  public final Object target;

  public ActionHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Unit invoke(View view) {
    if (kind == 1) {
      Fragment fragment = (Fragment) target;
      new SoundLevelDialog().show(fragment.getChildFragmentManager(), "SoundLevelDialog");
    }
    return Unit.INSTANCE;
  }
}
