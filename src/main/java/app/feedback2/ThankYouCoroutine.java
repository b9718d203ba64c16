package app.feedback2;

import com.ixtebex.feedback.FeedbackActivity;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import fu.i_2;

import fv.e0_2;

import nu.p_2;

import zt.q_2;

@fu.e_2(c = "com.ixtebex.feedback.FeedbackActivity$onResponseSent$1", f = "FeedbackActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ThankYouCoroutine extends i_2 implements p_2 {
  public final FeedbackActivity activity;

  public ThankYouCoroutine(FeedbackActivity activity, du.f_2<? super ThankYouCoroutine> continuation) {
    super(2, (du.f_2) continuation);
    this.activity = activity;
  }

  @Override
  public final Object m(Object obj, Object obj2) {
    e0_2 coroutineScope = (e0_2) obj;
    // Every invocation builds a fresh instance through p and runs it with unit.
    return ((ThankYouCoroutine) p((du.f_2) obj2, coroutineScope)).r(zt.e0_2.a);
  }

  @Override
  public final du.f_2 p(du.f_2 continuation, Object obj) {
    return new ThankYouCoroutine(activity, continuation);
  }

  @Override
  public final Object r(Object obj) {
    eu.a_2 coroutineSingletons = eu.a_2.COROUTINE_SUSPENDED;
    q_2.b(obj);
    vb0.a("Thank you for your feedback.", 0);
    int i = FeedbackActivity.classMarker;
    FeedbackActivity activity = this.activity;
    // onFeedbackDone comes before finish, the same order as the dismiss-only path.
    activity.onFeedbackDone();
    activity.finish();
    return zt.e0_2.a;
  }
}
