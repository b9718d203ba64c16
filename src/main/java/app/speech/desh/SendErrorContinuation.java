/*
 * Coroutine body that reports error code 3 to a listener captured when the block was built. invoke
 * makes a new instance for the passed continuation and runs it with Unit, and the body does not
 * suspend.
 */
package app.speech.desh;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import recognition.RecognitionListener;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechService$sendError$2",
   f = "DeshSpeechService.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class SendErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   // Fixed at construction, so later changes to any listener field elsewhere do not change which
   // listener is called; a null here means no report.
   public final RecognitionListener listener;

   public SendErrorContinuation(RecognitionListener l, Continuation<Object> cont) {
      super(2, cont);
      this.listener = l;
   }

   @Override
   public final Object invoke(Object scope, Object cont) {
      CoroutineScope s = (CoroutineScope) scope;
      return ((SendErrorContinuation) (Object) create(s, (Continuation<?>) cont)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @SuppressWarnings("unchecked")
   public final Continuation<Unit> create(Object result, Continuation<?> cont) {
      return (Continuation<Unit>) (Continuation<?>) new SendErrorContinuation(listener, (Continuation<Object>) cont);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object cs = IntrinsicsKt.getCOROUTINE_SUSPENDED();

      ResultKt.throwOnFailure(result);

      RecognitionListener l = this.listener;
      if (l != null) {
         // The code is always 3 here, whatever led to this block being launched, so the listener
         // cannot tell causes apart from this call.
         int code = 3;
         l.onError(code);
         return Unit.INSTANCE;
      } else {
         return null;
      }
   }
}
