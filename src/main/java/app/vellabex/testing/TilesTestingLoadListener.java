package app.vellabex.testing;

import com.ixtebex.vellabex.testing.TilesTestingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.HttpError;

import toast.Toasts;

/** Shows the tiles testing screen's error state when its options fail to load. */
public final class TilesTestingLoadListener implements Function1<HttpError, Unit> {
  public final Object target;

  public TilesTestingLoadListener(Object target) {
    this.target = target;
  }

  @Override
  public Unit invoke(HttpError error) {
    TilesTestingActivity activity = (TilesTestingActivity) target;
    activity.showState(TilesTestingActivity.LoadState.ERROR);
    Toasts.show("Error loading options");
    return Unit.INSTANCE;
  }
}
