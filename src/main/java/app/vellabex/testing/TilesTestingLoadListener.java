package app.vellabex.testing;

import android.util.Log;

import com.ixtebex.vellabex.testing.TilesTestingActivity;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import ma.v_2;

/**
 * The target is cast per callback: the tiles testing activity on a load error, and a subscriber
 * when a provider arrives.
 */
public final class TilesTestingLoadListener implements ma.q_2.a_2, rr.a_2.a_3 {
  public final Object target;

  public TilesTestingLoadListener(Object target) {
    this.target = target;
  }

  @Override
  public void d(v_2 error) {
    TilesTestingActivity activity = (TilesTestingActivity) target;
    activity.showState(TilesTestingActivity.LoadState.ERROR);
    vb0.a("Error loading options", 0);
  }

  @Override
  public void e(rr.b provider) {
    uq.d_2 subscriber = (uq.d_2) target;
    ((rs.a_2) provider.get()).a(subscriber);
    // The debug line is written only when this tag is loggable at debug level.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
    }
  }
}
