package app.keyboard.events;

import androidx.navigation.NavOptionsBuilder;

import com.clusterdev.malayalamkeyboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Navigation options of a settings move (kind 1, as the settings home opens the subscription
 * screen): slides in from the right and out to the left, and back the mirrored way, as
 * NavigationHelper's moves do.
 */
public final class ActionDispatcher implements Function1<NavOptionsBuilder, Unit> {
  public final int kind;

  public ActionDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public Unit invoke(NavOptionsBuilder options) {
    options.anim(anim -> {
      anim.setEnter(R.anim.slide_in_right);
      anim.setExit(R.anim.slide_out_left);
      anim.setPopEnter(R.anim.slide_in_left);
      anim.setPopExit(R.anim.slide_out_right);
      return Unit.INSTANCE;
    });
    return Unit.INSTANCE;
  }
}
