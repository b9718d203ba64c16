/*
 * Adapts one target object to three callback interfaces. Each method casts target to the type it
 * needs, so an instance only works through the interface that matches its target.
 */
package app.feedback2;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ixtebex.feedback.FeedbackActivity;

import ma.q_2;
import ma.v_2;

import x4.r0_2;

public final class FeedbackCallbacks implements q_2.a_2, n1.k_2, w3.d_2.a_2 {
  public final Object target;

  public FeedbackCallbacks(Object target) {
    this.target = target;
  }

  @Override
  public void d(v_2 it) {
    FeedbackActivity activity = (FeedbackActivity) target;
    int i = FeedbackActivity.classMarker;
    // ThankYouCoroutine is launched in the activity's lifecycle scope, so its run is tied to that
    // activity.
    coroutines.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ThankYouCoroutine(activity, null), 3);
  }

  @Override
  public double e(double value) {
    n1.v_2 node = (n1.v_2) target;
    float[] values = n1.g_2.a;
    return n1.g_2.d(node, value);
  }

  @Override
  public void onCancel() {
    ((r0_2.a_2) target).a();
  }
}
