/*
 * Runs once after feedback is sent. FeedbackCallbacks launches it in the activity's lifecycle
 * scope, and its body passes a thank-you message to vb0.a, reports completion and closes the
 * activity. The body never suspends, so invokeSuspend runs straight through on its first resume.
 */
package app.feedback2;

import com.ixtebex.feedback.FeedbackActivity;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ixtebex.feedback.FeedbackActivity$onResponseSent$1", f = "FeedbackActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ThankYouCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final FeedbackActivity activity;

  public ThankYouCoroutine(FeedbackActivity activity, Continuation<Object> continuation) {
    super(2, continuation);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope coroutineScope = (CoroutineScope) obj;
    // Each invocation builds a fresh instance bound to the given continuation and runs its body,
    // leaving this instance untouched.
    return ((ThankYouCoroutine) (Object) create(coroutineScope, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation<?>) new ThankYouCoroutine(activity, (Continuation<Object>) continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    // A failed resume result is rethrown here, before any UI work.
    ResultKt.throwOnFailure(obj);
    vb0.a("Thank you for your feedback.", 0);
    int i = FeedbackActivity.classMarker;
    FeedbackActivity activity = this.activity;
    // onFeedbackDone runs before finish, the same order as the dismiss-only path in
    // ActionClickListener.
    activity.onFeedbackDone();
    activity.finish();
    return Unit.INSTANCE;
  }
}
