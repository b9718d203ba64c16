/*
 * Holds one untyped target for two unrelated callbacks. invoke ignores the error details and
 * switches the tiles testing screen to its error state with a toast. e registers the target with
 * the object the provider supplies.
 */
package app.vellabex.testing;

import android.util.Log;

import com.ixtebex.vellabex.testing.TilesTestingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.HttpError;

import toast.Toasts;

public final class TilesTestingLoadListener implements Function1<HttpError, Unit>, rr.a_2.a_3 {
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

  @Override
  public void e(rr.b provider) {
    uq.d_2 subscriber = (uq.d_2) target;
    ((rs.a_2) provider.get()).a(subscriber);
    // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for that
    // tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
    }
  }
}
